/*
 * Centered dialog for compress or extract settings that collects a name and a target folder and
 * reports the combined path through one String callback. setShowEnd picks the title and the suffix
 * label and must be called before creation. The folder text is filled in from outside through
 * setFolderPath.
 */
package com.renrovan.bobobrowser.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lgzkmbg.llq.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.renrovan.bobobrowser.callback.ResultCallback;
import com.renrovan.bobobrowser.databinding.PopupZipSetBinding;

import java.io.File;

public class ZipSetPopup extends CenterPopupView {

    PopupZipSetBinding binding;
    boolean mShowEnd;
    ResultCallback<String> listen;
    public ZipSetPopup(@NonNull Context context, ResultCallback<String> listen) {
        super(context);
        this.listen = listen;
    }

    public void setShowEnd(boolean showEnd) {
        mShowEnd = showEnd;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_zip_set;
    }

    @Override
    public void dismiss() {
        binding.etName.setText("");
        super.dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvTitle.setText(mShowEnd?"压缩设置":"解压设置");
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvFileEnd.setVisibility(mShowEnd ? VISIBLE : GONE);
        binding.tvConfirm.setOnClickListener(v -> {
            String name = binding.etName.getText().toString().trim();
            // Both fields must be non-empty after trimming; otherwise the tap does nothing and the
            // dialog stays open.
            String tpFolderPath = binding.tvFilePath.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            if (TextUtils.isEmpty(tpFolderPath)) {
                //未选择目标文件夹
                return;
            }
            // Strips ".zip" and ".rar" from the name and joins it to the folder: folder
            // "/sdcard/out" with name "doc.zip" gives "/sdcard/out/doc".
            String zipPath = tpFolderPath + File.separator + name.replace(".zip","").replace(".rar","");
            dismissWith(new Runnable() {
                @Override
                public void run() {
                    listen.result(zipPath);
                }
            });

        });
        binding.tvFilePath.setOnClickListener(v->{
            // Tapping the path field sends the literal "1" through the same callback without
            // dismissing, so the receiver must tell this request apart from a real path.
            listen.result("1");
        });
    }

    public void setFolderPath(String path){
        // binding is set only in onCreate, so call this after the popup has been created.
        binding.tvFilePath.setText(path);
    }
}
