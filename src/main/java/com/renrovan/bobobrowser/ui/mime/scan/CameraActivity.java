/*
 * Captures a photo with CameraX, or picks one from the gallery, and sends it for image recognition
 * through BaiduImagePresenter, using an access token requested when the screen opens. The
 * presenter answers through ScanResultView. showResult stores object-recognition results and opens
 * DiscernContentActivity; showText stores recognised text lines and opens TranslateActivity. Both
 * save an OcrScanningEntity tagged with the category key given to start. savePath holds the image
 * being recognised and is shared by the capture, gallery and result paths. isPhotograph blocks a
 * second shutter press until the current capture has been saved or has failed.
 */
package com.renrovan.bobobrowser.ui.mime.scan;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.lgzkmbg.llq.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.FileDirUtils;
import com.viterbi.common.utils.PermissionUtils;
import com.renrovan.bobobrowser.beans.ImageRecognitionBean;
import com.renrovan.bobobrowser.common.UiLabels;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.databinding.ActivityCameraBinding;
import com.renrovan.bobobrowser.entitys.OcrScanningEntity;
import com.renrovan.bobobrowser.utils.PictureUtils;
import com.renrovan.bobobrowser.utils.VTBStringUtils;
import com.renrovan.bobobrowser.utils.VTBTimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class CameraActivity extends BaseActivity<ActivityCameraBinding, OcrContract> implements ScanResultView {

    PictureUtils pictureUtils;
    /**
     * Full volume on both channels for the shutter sound.
     */
    private static final float BEEP_VOLUME = 1.0f;
    private ImageCapture imageCapture;
    // 是否闪光灯开启
    private boolean isFlash = true;
    // 是否处于拍照的过程
    private boolean isPhotograph;
    /**
     * Starts on the back camera; switchCamera flips it and rebinds.
     */
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

    String categoryKey;
    String savePath;
    String token;

    /**
     * A new MediaPlayer is created for each shot and releases itself when playback completes, so
     * no player has to be kept in a field.
     */
    private void playerScanWav(Context context) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.kuaimen);
        mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // 播放完毕进行资源释放
                mp.release();
            }
        });
        mediaPlayer.start();
    }

    /**
     * The category key travels as the "type" extra; initView reads it back and uses it to tag
     * stored records.
     */
    public static void start(Context context, String caregoryKey) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("type", caregoryKey);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        pictureUtils = new PictureUtils(this);
        categoryKey = getIntent().getStringExtra("type");
        // The presenter must exist before the token request. Recognition calls use whatever token
        // getTokenSuccess last stored.
        createPresenter(new BaiduImagePresenter(this));
        presenter.fetchToken(this, categoryKey);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_album:
                PermissionUtils.requestPersmissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.OnRequestResultListener() {
                    @Override
                    public void requestResult(boolean isSuccess) {
                        if (isSuccess) selectedphoto();
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.iv_flash:
                // 闪光灯
                if (imageCapture == null) return;
                // Reached only once startCamera has built imageCapture. The icon and the capture's
                // flash mode are switched together.
                isFlash = !isFlash;
                if (isFlash) {
                    binding.ivFlash.setImageResource(R.mipmap.ic_flash_open);
                    imageCapture.setFlashMode(ImageCapture.FLASH_MODE_ON);
                } else {
                    binding.ivFlash.setImageResource(R.mipmap.ic_flash_close);
                    imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
                }
                break;
            case R.id.iv_flip_back:
                // 翻转摄像头
                switchCamera();
                break;
            case R.id.iv_kuaimen:
                // Without storage permission the shutter only asks for it and takes no photo; the
                // user has to press again once it is granted.
                boolean hasPermission = PermissionUtils.hasPermissions(mContext, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                if (!hasPermission) {
                    PermissionUtils.requestPersmissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.OnRequestResultListener() {
                        @Override
                        public void requestResult(boolean isSuccess) {
                        }
                    }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                    break;
                }
                // While a capture is in progress, further presses are ignored until onImageSaved
                // or onError clears the flag.
                if (isPhotograph) return;
                takePhoto();
                break;
        }
    }

    // 照片保存后播放提示音并发起识图
    private void savePhotoImg(File saveFile) {
        // The saved path is recorded before request reads it, and isPhotograph is cleared only
        // after recognition has been sent.
        savePath = saveFile.getPath();
        playerScanWav(mContext);
        request();
        isPhotograph = false;
    }

    // 从相册获取图片路径
    private void selectedphoto() {
        pictureUtils.getPic(1, 1, new PictureUtils.ReturnListen<List<LocalMedia>>() {
            @Override
            public void success(List<LocalMedia> data) {
                // Only the first picked item is used. The gallery path goes straight to
                // recognition, without the shutter sound.
                savePath = VTBStringUtils.getPictureSelectorPath(mContext, data.get(0));
                request();
            }
        });
    }

    // 发起识图请求
    private void request() {
        // Nothing is sent until an image path has been recorded.
        if (StringUtils.isEmpty(savePath)) return;
        presenter.recognizeImage(mContext, savePath, token, categoryKey);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_camera);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is started again on every resume, but only when camera permission is already
        // granted; it is not requested here.
        boolean hasPermission = PermissionUtils.hasPermissions(mContext, "android.permission.CAMERA");
        if (hasPermission) startCamera();
    }

    //     初始化 CameraX，并准备绑定相机用例
    private void startCamera() {
        // 获取 ProcessCameraProvider 的实例
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        // The provider arrives asynchronously. The listener runs on the main thread, where the use
        // cases are bound to this activity's lifecycle.
        cameraProviderFuture.addListener(() -> {
            try {
                // 用于将相机的生命周期绑定到生命周期所有者
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                // 相机预览用例
                Preview preview = new Preview.Builder().build();

                // 图片捕获用例
                imageCapture = new ImageCapture.Builder().build();
                // A new capture use case is built on each start, so the current flash choice is
                // applied again here.
                imageCapture.setFlashMode(isFlash ? ImageCapture.FLASH_MODE_ON : ImageCapture.FLASH_MODE_OFF);

                // 将所有用例绑定到相机
                cameraProvider.unbindAll();
                // unbindAll clears the previous use cases first, so switching cameras or resuming
                // does not bind a second set.
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
                preview.setSurfaceProvider(binding.surfacePreview.getSurfaceProvider());
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    // 切换前后摄像头
    private void switchCamera() {
        // 判断相机的切换
        if (cameraSelector.equals(CameraSelector.DEFAULT_BACK_CAMERA)) {
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
        } else {
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        }

        // 重新启动相机
        startCamera();
    }

    // 拍照
    private void takePhoto() {
        if (imageCapture == null) return;
        // Set before the asynchronous capture, so repeated presses are blocked until one of the
        // callbacks resets it.
        isPhotograph = true;
        // 生成图片要保存的文件
        final File[] mPhotoFile = new File[1];
        // The one-element array carries the target file into the callback. File names come from
        // the current time in milliseconds.
        String fileName = System.currentTimeMillis() + ".jpg";

        // 拼接目标路径
        String filePath = FileDirUtils.getDirPath(mContext, "dearxy");
        File dirFile = new File(filePath);

        // 如果目标文件夹不存在，就创建文件夹
        if (!dirFile.exists()) dirFile.mkdir();
        mPhotoFile[0] = new File(filePath, fileName);

        // 配置输出选项
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(mPhotoFile[0]).build();

        // 拍照并保存
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                savePhotoImg(mPhotoFile[0]);
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                System.out.println(exception.getImageCaptureError());
                // Clearing the flag on failure lets the shutter be pressed again.
                isPhotograph = false;
            }
        });
    }


    @Override
    public void showResult(List<ImageRecognitionBean> data) {
        // The record's name comes from the first result, so a non-empty list is expected. The
        // whole list is stored, and it is also passed on as JSON.
        OcrScanningEntity entity = new OcrScanningEntity();
        entity.setType(categoryKey);
        entity.setName(data.get(0).getName());
        entity.setPath(savePath);
        entity.setResult(data);
        entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
        DatabaseManager.getInstance(mContext).getOcrScanningDao().insert(entity);
        // 通知识别记录已更新
        UiLabels.recognitionStatus.setValue(UiLabels.translateRecordLabel);
        // recognitionStatus is set twice: first to the translate label, then to the car label.
        UiLabels.recognitionStatus.setValue(UiLabels.carRecordLabel);
        Bundle itemBundle = new Bundle();
        // DiscernContentActivity reads these same "text" and "path" keys.
        itemBundle.putString("text", new Gson().toJson(data));
        itemBundle.putString("path", savePath);
        skipAct(DiscernContentActivity.class, itemBundle);
    }

    @Override
    public void showText(ArrayList<String> text) {
        OcrScanningEntity entity = new OcrScanningEntity();
        entity.setType(categoryKey);
        // The first recognised line becomes the record's name.
        entity.setName(text.get(0));
        entity.setPath(savePath);
        entity.setWord(text);
        entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
        DatabaseManager.getInstance(mContext).getOcrScanningDao().insert(entity);
        // 通知识别记录已更新
        if ("cardiscern".equals(categoryKey)) {
            // Only the "cardiscern" category posts the car label; every other category posts the
            // plant label.
            UiLabels.recognitionStatus.setValue(UiLabels.carRecordLabel);
        } else {
            UiLabels.recognitionStatus.setValue(UiLabels.plantRecordLabel);
        }
        Bundle parmBundle = new Bundle();
        parmBundle.putStringArrayList("text", text);
        parmBundle.putString("path", savePath);
        skipAct(TranslateActivity.class, parmBundle);

    }

    @Override
    public void getTokenSuccess(String accessToken) {
        // Stored for the recognition requests that request later makes.
        this.token = accessToken;
    }

    // 回调方法，隐藏加载对话框
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

}
