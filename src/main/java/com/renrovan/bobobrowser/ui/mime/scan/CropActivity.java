/*
 * Lets the user crop an image file passed in the "path" extra, first decoding it at a reduced size
 * so that large photos fit in memory. On confirm, the cropped bitmap is written as a JPEG into the
 * app cache. Its absolute path is returned in the "result" extra with "type" 0, and the result is
 * RESULT_OK only if the write succeeded.
 */
package com.renrovan.bobobrowser.ui.mime.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;
import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.renrovan.bobobrowser.databinding.ActivityCropBinding;
import com.renrovan.bobobrowser.utils.VTBTimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropActivity extends BaseActivity<ActivityCropBinding, BasePresenter> {

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, CropActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        binding.includeTitle.toolbarTitle.setText("裁剪");
        Bitmap bitmap = getBitmap(path);
        binding.ivCrop.setImageToCrop(bitmap);
    }

    /**
     * 避免OOM
     */
    private Bitmap getBitmap(String path) {
        // 只读取图片尺寸，避免加载图片到内存中
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and returns no bitmap, so the size is
        // known before any pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // 根据图片尺寸计算缩放比例
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateSampleSize(options);

        // 重新读取缩放后的图片
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Divides the longer side by 1000 using integer division: 4000 by 2500 gives 4, and 1500 by
     * 800 gives 1. Images within 1000 on both sides keep 1. BitmapFactory rounds the value down to
     * a power of two, so 3 decodes as 2.
     */
    private int calculateSampleSize(BitmapFactory.Options options) {
        int sampleSize = 1;
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        // 可根据实际需求调整最大尺寸
        int maxSize = 1000;

        if (imageHeight > maxSize || imageWidth > maxSize) {
            if (imageHeight > imageWidth) {
                sampleSize = imageHeight / maxSize;
            } else {
                sampleSize = imageWidth / maxSize;
            }
        }

        return sampleSize >= 1 ? sampleSize : 1;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.toolbar_back) {
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            // If the crop area is not valid, a toast is shown and the screen stays open.
            if (binding.ivCrop.canRightCrop()) {
                Bitmap bitmap = binding.ivCrop.crop();
                if (bitmap != null) {
                    String path = PathUtils.getInternalAppCachePath() + File.separator + VTBTimeUtils.getNowDate() + ".jpg";
                    File file = new File(path);
                    // If writing fails, the screen answers RESULT_CANCELED.
                    boolean saved = saveImage(bitmap, file);
                    Intent intent = new Intent();
                    intent.putExtra("result", file.getAbsolutePath());
                    intent.putExtra("type", 0);
                    Log.e("TAG", "onClickCallback: " + file.getAbsolutePath());
                    setResult(saved ? RESULT_OK : RESULT_CANCELED, intent);
                }else {
                    // A null crop answers RESULT_CANCELED with no data.
                    setResult(RESULT_CANCELED);
                }
                finish();
            }else {
                ToastUtils.show("cannot crop correctly");
            }
        }
    }

    /**
     * 保存图片到指定路径
     * @param bitmap  图片
     * @param file    保存文件
     */
    private boolean saveImage(Bitmap bitmap, File file) {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 gives the highest JPEG quality. The return value comes from the result
            // of compress, not from the stream.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return written;
        } catch (IOException e) {
            e.printStackTrace();
            // An open or write error is printed and reported as false, which the caller turns into
            // RESULT_CANCELED.
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_crop);
    }
}
