/*
 * Lists file-handling records from FileHandleDao in a vertical RecyclerView, either every record
 * (type "全部") or one record type. Tapping a row opens a four-choice popup: details, rename, share
 * or delete. Rename and delete write through the DAO and then post a label to the shared
 * fileRecordStatus LiveData, whose observer reloads the list with getData. getData uses
 * fileHandleDao and adapter, so it only works once initView has set them.
 */
package com.renrovan.bobobrowser.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.lgzkmbg.llq.R;
import com.lxj.xpopup.XPopup;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.ShareUtil;
import com.viterbi.common.utils.ToastUtil;
import com.renrovan.bobobrowser.common.UiLabels;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.dao.FileHandleDao;
import com.renrovan.bobobrowser.databinding.FragmentFileRecordsBinding;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;
import com.renrovan.bobobrowser.callback.ResultCallback;
import com.renrovan.bobobrowser.ui.adapter.FileRecordsAdapter;
import com.renrovan.bobobrowser.widget.pop.FileDetailsPopup;
import com.renrovan.bobobrowser.widget.pop.FileEditPopup;
import com.renrovan.bobobrowser.widget.pop.SetNamePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileRecordsFragment extends BaseFragment<FragmentFileRecordsBinding, BasePresenter> {


    /**
     * Built once in initView and reused for each details request.
     */
    private FileDetailsPopup pop;
    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_file_records;
    }

    @Override
    public void bindEvent() {
        // Every branch calls getData, so any value posted to fileRecordStatus reloads this list,
        // whatever its type. All record pages that are observing refresh together after one edit.
        UiLabels.fileRecordStatus.observe(this, s -> {

            if ("FILE_CONVERSION".equals(type) && s.equals(UiLabels.convertRecordLabel)) {
                getData();
            } else if ("FILE_COMPRESS".equals(type) && s.equals(UiLabels.compressRecordLabel)) {
                getData();
            } else if ("FILE_UNZIP".equals(type) && s.equals(UiLabels.extractRecordLabel)) {
                getData();
            } else {
                getData();
            }
        });
    }

    FileRecordsAdapter adapter;
    /**
     * getData and getEvent compare against "全部" to mean every record. Type lives only in this
     * field, so a page rebuilt through the no-arg constructor falls back to showing all records.
     */
    private String type = "全部";

    public FileRecordsFragment() {
    }
    public FileRecordsFragment(String type) {
        this.type = type;
    }

    FileHandleDao fileHandleDao;

    @Override
    public void initView() {

        // The same DAO serves the list query, delete and update.
        fileHandleDao = DatabaseManager.getInstance(mContext).getFileHandleDao();

        pop = new FileDetailsPopup(mContext);

        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // The adapter holds only FileHandleEntity rows, so the click payload is cast straight to
        // that type.
        adapter = new FileRecordsAdapter(requireContext(), new ArrayList<>(), R.layout.item_file_record, (v, position, data) -> {
            FileHandleEntity item = (FileHandleEntity) data;
            handleItem(item);
        });

        binding.recycler.setAdapter(adapter);
        // First load, so the page is filled before any label is posted.
        getData();
    }

    /**
     * FileEditPopup reports the chosen action as an index from 0 to 3, and any other value does
     * nothing. The Integer is unboxed for the comparisons, so the popup must not pass null.
     */
    private void handleItem(FileHandleEntity fileHandleEntity) {
        XPopup.Builder builder = new XPopup.Builder(requireContext());

        builder
                .asCustom(new FileEditPopup(requireContext(), new ResultCallback<Integer>() {
                    @Override
                    public void result(Integer v) {

                        if (v == 0) {
                            pop.showDetails(requireView(), fileHandleEntity);
                        } else if (v == 1) {
                            doRename(fileHandleEntity);

                        } else if (v == 2) {
                            // Passes the FileProvider authority and the record's real path to the
                            // share helper.
                            ShareUtil.share(requireContext(), "com.lgzkmbg.llq.fileProvider", fileHandleEntity.getRealPath());

                        } else if (v == 3) {
                            // The file goes first and the database row second. The list only
                            // changes after the label below triggers a reload.
                            FileUtils.delete(fileHandleEntity.getRealPath());
                            fileHandleDao.delete(fileHandleEntity);
                            // LiveData.setValue must run on the main thread. Posting the label
                            // reloads this page and every other page observing fileRecordStatus.
                            UiLabels.fileRecordStatus.setValue(getEvent());
                        }


                    }
                }))
                .show();
    }

    /**
     * SetNamePopup supplies the new base name without an extension, and the old suffix is added
     * back below.
     */
    private void doRename(FileHandleEntity fileHandleEntity) {

        XPopup.Builder builder = new XPopup.Builder(requireContext());
        builder
                .asCustom(new SetNamePopup(requireContext(), new ResultCallback<String>() {
                    @Override
                    public void result(String v) {
                        File file = new File(fileHandleEntity.getRealPath());
                        // The suffix keeps its dot and only the last extension: "report.tar.gz"
                        // renamed to "final" becomes "final.gz". A name with no dot has no suffix.
                        int dot = file.getName().lastIndexOf(".");
                        String suffix = dot < 0 ? "" : file.getName().substring(dot);
                        // A file that is there but can't take the name (another file has it)
                        // keeps both its name and its row.
                        if (file.exists() && !FileUtils.rename(file, v + suffix)) {
                            ToastUtil.show("重命名失败");
                            return;
                        }
                        fileHandleEntity.setFileName(v + suffix);
                        // The row follows the file to its new name, so share and delete still find it.
                        String renamed = new File(file.getParent(), v + suffix).getPath();
                        // path is moved only when it held the same value as the real path.
                        // Example: path "/a/x.pdf" and real path "/a/x.pdf" renamed to "y" both
                        // become "/a/y.pdf". If path held something else, only realPath changes.
                        if (file.getPath().equals(fileHandleEntity.getPath())) fileHandleEntity.setPath(renamed);
                        fileHandleEntity.setRealPath(renamed);
                        // If the file is already gone, only the stored name changes.
                        fileHandleDao.update(fileHandleEntity);

                        UiLabels.fileRecordStatus.setValue(getEvent());
                    }
                }))
                .show();

    }

    /**
     * Each call queries the DAO again and hands the whole result to the adapter, so every refresh
     * reflects the current table.
     */
    private void getData() {
        List<FileHandleEntity> byType;

        // Putting the constant first keeps the check from throwing on a null type.
        if ("全部".equals(type)) {
            byType = fileHandleDao.getAll();

        } else {
            byType = fileHandleDao.getByType(type);
        }
        adapter.addAllAndClear(byType);
    }

    /**
     * Maps this page's type to the label it posts after an edit. "FILE_COMPRESS" gives
     * compressRecordLabel, while "全部" and any unlisted value give historyRecordLabel.
     */
    private String getEvent() {
        if ("FILE_CONVERSION".equals(type)) {
            return UiLabels.convertRecordLabel;

        } else if ("FILE_COMPRESS".equals(type)) {
            return UiLabels.compressRecordLabel;

        } else if ("FILE_UNZIP".equals(type)) {
            return UiLabels.extractRecordLabel;

        } else {
            return UiLabels.historyRecordLabel;
        }

    }


}
