/*
 * Opens the PictureSelector library's gallery and camera screens for a stored Context and hands
 * the selected or recorded media to a ReturnListen callback. getPic, getVideo and toCamera each
 * build and launch one selector request; only getPic applies the custom look from
 * setSelectorUIStyle. The compress and crop flags and their setters, together with getSandboxPath,
 * hold per-instance settings and a cache folder. getCompressFileEngine turns the compress flag
 * into an engine or null.
 */
package com.renrovan.bobobrowser.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.lgzkmbg.llq.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureUtils {

    /**
     * The Context passed to PictureSelector.create by every request and used to find the cache
     * directory.
     */
    Context context;
    boolean cb_compress =true;
    boolean cb_crop =true;
    public PictureUtils(Context context){
        this.context = context;
    }
    /**
     * Returns null when cb_compress is false, and otherwise a new ImageFileCompressEngine, whose
     * onStartCompress does nothing.
     */
    private ImageFileCompressEngine getCompressFileEngine() {
        return cb_compress ? new ImageFileCompressEngine() : null;
    }

    /**
     * Creates a "Sandbox" folder under the app cache directory on first use and returns its path
     * ending in the file separator, so a file name can be appended directly, e.g. cache path +
     * "Sandbox/" + name.
     */
    private String getSandboxPath() {
        File cacheDir = context.getCacheDir();
        File customFile = new File(cacheDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }
    /**
     * Builds the style from three parts, title bar, bottom bar and main selection area, using app
     * colors and drawables; being static, it needs only the Context passed in and no instance.
     */
    public static PictureSelectorStyle setSelectorUIStyle(Context context) {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        // 标题栏样式
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_white));
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_orange_arrow_down);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(context, R.color.ps_color_black));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        titleBarStyle.setDisplayTitleBarLine(true);

        // 底部导航栏
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_fa632d));
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));

        // 准备选择区的样式
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_white));
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_fa632d));
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_white_preview_selector);
        selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        selectMainStyle.setSelectText(R.string.ps_done_front_num);
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_white));

        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);
        return selectorStyle;
    }

    /**
     * 获取图片 list
     */
    public void getPic(int minCount, int maxCount, ReturnListen<List<LocalMedia>> listen){
        // Images only, no camera entry in the grid, and selection bounded by minCount and
        // maxCount; the whole result list goes to listen.success.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(setSelectorUIStyle(context))
                .isDisplayCamera(false)
                .setMaxSelectNum(maxCount)
                .setMinSelectNum(minCount)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        listen.success(result);
                    }

                    // Cancelling the selector does nothing here, so listen is not called at all
                    // when the user backs out.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 获取视频 list
     */
    public void getVideo(ReturnListen<List<LocalMedia>> listen){
        // Exactly one video must be picked, since min and max are both 1; the default selector
        // style is used.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        listen.success(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
    /**
     * 调用相机并录制视频
     */
    public  void toCamera(ReturnListen<List<LocalMedia>> listen) {
        // Opens the camera in video mode instead of the gallery; the recorded item arrives as a
        // list through listen.success, and cancelling again calls nothing.
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofVideo())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        listen.success(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The compress engine handed out when compression is on; its onStartCompress body is empty, so
     * it neither changes the source URIs nor calls the result listener.
     */
    public static class ImageFileCompressEngine implements CompressFileEngine {

        // 不进行压缩
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        }
    }

    /**
     * Changing this affects only later getCompressFileEngine calls.
     */
    public void setCompress(boolean cb_compress ){
        this.cb_compress = cb_compress;
    }

    public void setCrop(boolean cb_crop){
        this.cb_crop = cb_crop;
    }
    /**
     * Single-method callback for a successful result; this class uses it with List<LocalMedia>.
     */
    public interface ReturnListen<T>{
        void success(T images);
    }


}
