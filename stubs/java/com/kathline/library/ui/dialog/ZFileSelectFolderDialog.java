// Stand-in for ZFile's folder picker dialog (library not served): walk folders from external storage, confirm one.
package com.kathline.library.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZFileSelectFolderDialog extends DialogFragment {

    public interface lu4e28Li1LL {
        void invoke(String path);
    }

    private lu4e28Li1LL listener;
    private File root;
    private File current;
    private ArrayAdapter<String> adapter;
    private AlertDialog dialog;

    public static ZFileSelectFolderDialog newInstance(String title) {
        ZFileSelectFolderDialog dialog = new ZFileSelectFolderDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        dialog.setArguments(args);
        return dialog;
    }

    public void setSelectFolderListener(lu4e28Li1LL listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        root = Environment.getExternalStorageDirectory();
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        // Row "..", shown below the root only, goes up a level; any other row enters that folder.
        list.setOnItemClickListener((parent, view, position, id) -> {
            String name = adapter.getItem(position);
            open("..".equals(name) ? current.getParentFile() : new File(current, name));
        });
        dialog = new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setView(list)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null) listener.invoke(current.getAbsolutePath());
                })
                .create();
        open(root);
        return dialog;
    }

    private void open(File dir) {
        current = dir;
        List<String> names = new ArrayList<>();
        if (!dir.equals(root)) names.add("..");
        File[] children = dir.listFiles();
        List<String> folders = new ArrayList<>();
        if (children != null) for (File f : children) if (f.isDirectory() && !f.isHidden()) folders.add(f.getName());
        folders.sort(String.CASE_INSENSITIVE_ORDER);
        names.addAll(folders);
        adapter.clear();
        adapter.addAll(names);
        dialog.setTitle(requireArguments().getString("title") + "：" + dir.getAbsolutePath());
    }
}
