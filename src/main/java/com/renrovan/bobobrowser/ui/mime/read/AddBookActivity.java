/*
 * Collects three inputs for a new local book, a cover image, a text file and a name, and inserts
 * them as one LocalBookEntity. The image comes from a picker after a storage permission grant, the
 * file from LocalBookListActivity through an activity-result launcher, and the name from an input
 * popup. Each input lands in a field and is shown on the form. Saving runs inside
 * BaseCoreManager.runAfterShow's callback, refuses with a toast if any field is empty, and
 * otherwise inserts the row, signals UiLabels.addUpdateStatus and closes.
 */
package com.renrovan.bobobrowser.ui.mime.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.lgzkmbg.llq.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.PermissionHelper;
import com.viterbi.common.util.ToastUtil;
import com.renrovan.bobobrowser.common.UiLabels;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.dao.LocalBookDao;
import com.renrovan.bobobrowser.databinding.ActivityAddBookBinding;
import com.renrovan.bobobrowser.entitys.LocalBookEntity;
import com.renrovan.bobobrowser.entitys.WordItem;
import com.renrovan.bobobrowser.utils.PictureUtils;
import com.renrovan.bobobrowser.utils.VTBStringUtils;

import java.io.File;
import java.util.List;

/**
 * 功能：添加书籍
 */
public class AddBookActivity extends BaseActivity<ActivityAddBookBinding, BasePresenter> {


    @Override
    public void bindEvent() {
        // The activity itself is the click handler, and onClickCallback dispatches by view id.
        binding.setOnClickListener(this);
    }

    PictureUtils pictureUtils;

    @Override
    public void initView() {
        binding.includeAddBook.toolbarTitle.setText("添加书籍");
        // addImage uses this helper, so it must be built before the image tile can be tapped.
        pictureUtils = new PictureUtils(this);
        localBookDao = DatabaseManager.getInstance(this).getLocalBookDao();
        BaseCoreManager.getInstance().showInContainer(this,
                binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {

            // Opens the file chooser after the manage-files permission is granted.
            case R.id.con_01:
                addText();
                break;

            case R.id.toolbar_back:
                finish();
                break;

            case R.id.ll_add_pic:
                addImage();
                break;

            case R.id.con_02:
                // The confirmed text becomes name as typed; an empty entry is stored too, and save
                // rejects it later.
                new XPopup.Builder(this).
                        asInputConfirm("请输入书籍名称", "", "", "请输入内容", new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String input) {
                                name = input;
                                binding.tvName.setText(input);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, R.layout.popup_input).show();
                break;

            case R.id.tv_save:
                // Validation and insert happen only inside onDone, so nothing is saved unless that
                // callback runs.
                BaseCoreManager.getInstance().runAfterShow(this, new BaseCoreManager.ShowCallback() {
                    @Override
                    public void onDone() {
                        // Checked in order name, image, file, and the first one missing shows its
                        // toast and stops. For example, with a name but no image and no file, only
                        // the image toast appears.
                        if (TextUtils.isEmpty(name)){
                            ToastUtil.show("请输入书籍名称");
                            return;
                        }

                        if (TextUtils.isEmpty(imagePath)){
                            ToastUtil.show("请选择图片");
                            return;
                        }

                        if (TextUtils.isEmpty(filePath)){
                            ToastUtil.show("请选择文件");
                            return;
                        }

                        // Only path, image and name are set; progress and the month stamp stay at
                        // the entity's defaults until the reader first returns for this book.
                        LocalBookEntity entity = new LocalBookEntity();
                        entity.setFilePath(filePath);
                        entity.setImagePath(imagePath);
                        entity.setName(name);
                        localBookDao.insert(entity);
                        ToastUtil.show("保存成功");
                        // Posts addUpdateValue to addUpdateStatus before finishing, so whatever
                        // observes that value learns a book was added.
                        UiLabels.addUpdateStatus.setValue(UiLabels.addUpdateValue);
                        finish();
                    }
                });


                break;
        }
    }


    private void addImage() {
        // The picker opens only if the read and write storage permissions are granted; a denial
        // leaves imagePath unchanged.
        PermissionHelper.requestWithDialog(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestResult(boolean hasPersmission) {
                        if (hasPersmission) {
                            pictureUtils.getPic(1, 1, new PictureUtils.ReturnListen<List<LocalMedia>>() {
                                @Override
                                public void success(List<LocalMedia> chooseMedia) {
                                    // Only the first chosen item is used; its path is kept for
                                    // saving and previewed in ivHead through Glide.
                                    imagePath = VTBStringUtils.getPictureSelectorPath(mContext,
                                            chooseMedia.get(0));
                                    Glide.with(mContext).load(imagePath).
                                            into(binding.ivHead);
                                }
                            });
                        }
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Form state filled by the image picker, the chooser result and the name popup; each is null
     * until set, and save requires all three.
     */
    String imagePath, filePath, name;

    LocalBookDao localBookDao;

    private void addText() {
        // Asks for the manage-files permission before listing documents; without it no chooser
        // opens.
        PermissionHelper.requestWithDialog(this, true, true, "", "当前功能需要使用管理文件权限,点击确定获取", true,
                VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestResult(boolean hasPersmission) {
                        if (hasPersmission) {
                            Intent intent = new Intent(mContext, LocalBookListActivity.class);
                            launcher.launch(intent);
                        }
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");

    }

    /**
     * Field-initializer registration keeps the launcher ready before the activity starts, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    // LocalBookListActivity returns the chosen WordItem as a Serializable under
                    // "word".
                    WordItem item = (WordItem) result.getData().getSerializableExtra("word");
                    if (item != null) {
                        filePath = item.getPath();
                        File file = new File(filePath);
                        // This local name shadows the book-name field, so picking a file only
                        // shows the file's last path segment and leaves the entered book name as
                        // it is.
                        String name = file.getName();
                        binding.tvPath.setText(name);
                    }
                }
            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout is set only after super.onCreate has run.
        setDataBindingLayout(R.layout.activity_add_book);
    }
}
