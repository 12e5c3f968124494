package com.renrovan.bobobrowser.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class FullScreenImageView extends AppCompatImageView {
    public static final String TAG = FullScreenImageView.class.getSimpleName();
    private Bitmap mBitmap; // 原始Bitmap图片
    private boolean mLock; // 设计用来修正View宽高尺寸的同步锁

    public FullScreenImageView(Context context) {
        this(context, null);
    }

    public FullScreenImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 实际上setImageBitmap只是保存了原始Bitmap的引用
     * 在onLayout中在对引用的Bitmap进行操作
     */
    @Override
    public void setImageBitmap(@Nullable Bitmap bm) {
        // Only stores the bitmap without calling super. It is scaled and shown on the layout pass
        // that this asks for.
        this.mBitmap = bm;
        mLock = true; // 设置同步锁为true
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // mLock makes each stored bitmap processed once, so later layouts leave the shown image
        // alone.
        if (mBitmap != null && mLock) { // 利用相同的同步锁，控制BItmap处理后的唯一返回
            mLock = false; // 设置同步锁为false
            // To Fix Bitmap View's WxH
            // 保存修正后的WxH的图片
            float W = getWidth(), H = getHeight(), w = mBitmap.getWidth(), h = mBitmap.getHeight();
            // Each side is scaled to the view's, so the result is W wide and H high. For example, a
            // 400x300 bitmap in a 600x800 view gives sx 1.5, sy 2.67 and a 600x800 bitmap.
            float sx = W / w, sy = H / h;
            Matrix matrix = new Matrix();
            matrix.postScale(sx, sy);
            super.setImageBitmap(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true));
        }
    }
}
