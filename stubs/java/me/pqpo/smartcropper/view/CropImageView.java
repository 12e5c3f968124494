// Stand-in for SmartCropper's crop view (library not served): shows the image with a crop frame that
// the user drags by its nearest corner; crop() cuts the framed part out of the original bitmap.
package me.pqpo.smartcropper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    private final Paint framePaint = new Paint();
    private Bitmap source;
    private Rect cropRect;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setColor(Color.parseColor("#2196F3"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
    }

    /**
     * Here the frame starts as the whole bitmap; SmartCropper instead detects the document's edges
     * to place its four corners.
     */
    public void setImageToCrop(Bitmap bitmap) {
        source = bitmap;
        cropRect = bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        setImageBitmap(bitmap);
    }

    /**
     * SmartCropper also requires its four corners to form a convex shape.
     */
    public boolean canRightCrop() {
        return source != null && cropRect != null && cropRect.width() > 0 && cropRect.height() > 0;
    }

    /**
     * Cuts a plain rectangle here; SmartCropper maps its four-corner frame through a perspective
     * transform.
     */
    public Bitmap crop() {
        if (!canRightCrop()) {
            return null;
        }
        return Bitmap.createBitmap(source, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    private RectF shownRect() {
        RectF r = new RectF(0, 0, source.getWidth(), source.getHeight());
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        return r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null || event.getAction() == MotionEvent.ACTION_UP) {
            return source != null;
        }
        RectF shown = shownRect();
        int x = (int) ((event.getX() - shown.left) * source.getWidth() / shown.width());
        int y = (int) ((event.getY() - shown.top) * source.getHeight() / shown.height());
        x = Math.max(0, Math.min(source.getWidth(), x));
        y = Math.max(0, Math.min(source.getHeight(), y));
        if (Math.abs(x - cropRect.left) < Math.abs(x - cropRect.right)) cropRect.left = Math.min(x, cropRect.right - 1);
        else cropRect.right = Math.max(x, cropRect.left + 1);
        if (Math.abs(y - cropRect.top) < Math.abs(y - cropRect.bottom)) cropRect.top = Math.min(y, cropRect.bottom - 1);
        else cropRect.bottom = Math.max(y, cropRect.top + 1);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null || cropRect == null) {
            return;
        }
        RectF shown = shownRect();
        float sx = shown.width() / source.getWidth(), sy = shown.height() / source.getHeight();
        canvas.drawRect(shown.left + cropRect.left * sx, shown.top + cropRect.top * sy,
                shown.left + cropRect.right * sx, shown.top + cropRect.bottom * sy, framePaint);
    }
}
