/*
 * Lists archive files found on the device and extracts the selected one into a folder chosen
 * through ZipSetPopup. The list loads only if storage read access is already granted at start, and
 * getData then asks for all-files access before it queries. Confirm stores the selected row in
 * zFileBean, which handleFile reads when the popup answers with a path; an answer of "1" opens a
 * folder picker instead, whose result goes back into the popup. A successful extraction saves a
 * FILE_UNZIP record and updates the shared record label.
 */
package com.renrovan.bobobrowser.ui.mime.file;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.kathline.library.Ilil.IL1Iii_2;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.ui.dialog.ZFileSelectFolderDialog;
import com.lgzkmbg.llq.R;
import com.lxj.xpopup.XPopup;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.renrovan.bobobrowser.common.FileExtensions;
import com.renrovan.bobobrowser.common.UiLabels;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.databinding.ActivityZipBinding;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;
import com.renrovan.bobobrowser.callback.ResultCallback;
import com.renrovan.bobobrowser.ui.adapter.ZipAdmAdapter;
import com.renrovan.bobobrowser.utils.VTBStringUtils;
import com.renrovan.bobobrowser.utils.VTBTimeUtils;
import com.renrovan.bobobrowser.widget.pop.ZipSetPopup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ZipActivity extends BaseActivity<ActivityZipBinding, BasePresenter> {

    ZipAdmAdapter adapter;
    ZipSetPopup zipSetPopup;
    /**
     * Set by the confirm click just before the popup is shown, and the popup is opened from
     * nowhere else, so handleFile reads the row that was confirmed.
     */
    ZFileBean zFileBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_zip);
    }

    @Override
    public void bindEvent() {

        binding.setOnClickListener(this);
    }

    @Override
    public void initView() {
        binding.includeTitle.toolbarTitle.setText("解压文件");
        initZipPopup();
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new ZipAdmAdapter(mContext, new ArrayList<>(), R.layout.item_zip);
        binding.recycler.setAdapter(adapter);

        // Without read access already granted, getData is not called and the list stays empty; no
        // permission request is made from here.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getData();
        }

    }

    @Override
    public void onClickCallback(View view) {

        int id = view.getId();
        if (id == R.id.toolbar_back) finish();
        else if (id == R.id.tv_confirm) {

            // getSelect returns -1 when no row is chosen, and the click then does nothing, not
            // even a toast.
            if (adapter.getSelect() == -1) return;
            zFileBean = adapter.getItem(adapter.getSelect());
            openZipSetPopup();
        }

    }

    private void initZipPopup() {
        zipSetPopup = new ZipSetPopup(this, new ResultCallback<String>() {
            @Override
            public void result(String s) {
                // The popup answers either "1", asking for a folder picker, or the destination
                // path, which is passed to handleFile.
                if ("1".equals(s)) openPhoneFolder();
                else {
                    handleFile(s);
                }
            }
        });
    }


    private ZFileSelectFolderDialog dialog;

    //打开手机文件夹 用于选择保存路径
    private void openPhoneFolder() {
        dialog = ZFileSelectFolderDialog.newInstance("解压");
        //设置文件夹选择回调监听
        dialog.setSelectFolderListener(new ZFileSelectFolderDialog.lu4e28Li1LL() {
            @Override
            public void invoke(String path) {
                // The chosen folder goes back into the open popup, not straight to handleFile.
                zipSetPopup.setFolderPath(path);
            }
        });

        dialog.show(getSupportFragmentManager(), "----------------");
    }

    private void handleFile(String path) {

        // unzipFile runs on the calling thread, which waits until extraction finishes or throws.
        try {
            //获取解压出的文件
            List<File> files = ZipUtils.unzipFile(zFileBean.getFilePath(), path);
            // A null result or an IOException saves no record and shows a failure toast.
            if (files != null) {
                FileHandleEntity handleEntity = new FileHandleEntity();
                // Path and real path both hold the archive's own path, not the destination folder,
                // and duration is 0.
                handleEntity.setPath(zFileBean.getFilePath());
                handleEntity.setRealPath(zFileBean.getFilePath());
                handleEntity.setDuration(0L);
                handleEntity.setFileName(zFileBean.getFileName());
                handleEntity.setType("FILE_UNZIP");
                handleEntity.setSize(zFileBean.getOriginalSize());
                handleEntity.setDateAddedTime(VTBTimeUtils.getNowDate());

                // setValue is LiveData's main-thread setter, unlike the postValue used by the
                // conversion threads; the label changes before the record is inserted.
                UiLabels.fileRecordStatus.setValue(UiLabels.extractRecordLabel);
                DatabaseManager.getInstance(mContext).getFileHandleDao().insert(handleEntity);

                ToastUtils.showShort("解压成功");
            } else {
                ToastUtils.showShort("解压失败");
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("解压失败");
        }


    }


    private void openZipSetPopup() {

        new XPopup.Builder(this).asCustom(zipSetPopup).show();
    }

    private void getData() {

        // Asks for MANAGE_EXTERNAL_STORAGE with a settings prompt and queries files only once it
        // is granted; a refusal shows a toast and leaves the list unchanged.
        PermissionHelper.requestWithPrompt(this, true, true, "是否打开所有文件访问权限", "\n所有文件访问权限--\n查询手机文件需要跳转设置页面打开所有文件访问权限,开启权限才能查询手机的文本文件,点击确定跳转设置页面", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.OnPermissionResult() {
                    @Override
                    public void requestResult(boolean state) {

                        if (state) {
                            new com.kathline.library.Ilil.ILil_2(mContext, new IL1Iii_2.ILil_2() {
                                @Override
                                public void ILil(final List<ZFileBean> fileBeanList) {
                                    // A null or empty result keeps the current rows, while a
                                    // non-empty one replaces them all.
                                    if (fileBeanList != null && fileBeanList.size() > 0) {
                                        adapter.addAllAndClear(fileBeanList);
                                    }
                                }
                            }).I丨iL(FileExtensions.archiveExtensions);
                        } else {
                            ToastUtils.showShort("请授予存储权限");
                        }
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }


}
