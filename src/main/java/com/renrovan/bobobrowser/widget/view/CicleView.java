/*
 * Custom view that draws one filled circle centered in its bounds. Color and radius come from the
 * Cicle_View XML attributes, and the color can be changed at runtime. Each draw pass builds a
 * Paint from the current color field, so setColor only needs to store the value and request a
 * redraw.
 */
package com.renrovan.bobobrowser.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lgzkmbg.llq.R;

/**
 * 圆圈
 */
public class CicleView extends View {

    private Paint paint;
    private int color = Color.WHITE;
    /**
     * Radius in pixels; it is not clamped to the view size.
     */
    private int radius = 10;

    public CicleView(Context context) {
        this(context,null);
        initAttributes(context,null);
    }

    public CicleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
        initAttributes(context,attrs);
    }

    public CicleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    /**
     * 初始化属性
     *
     * @param context 上下文
     * @param attrs AttributeSet
     */
    private void initAttributes(Context context, AttributeSet attrs){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Cicle_View);
        // Missing attributes keep the defaults, white and 10 px.
        color = typedArray.getColor(R.styleable.Cicle_View_cicle_color, color);
        // getDimensionPixelOffset truncates, so a dimension that resolves to 10.7 px gives 10.
        radius = typedArray.getDimensionPixelOffset(R.styleable.Cicle_View_cicle_radius, radius);
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 抗锯齿
        paint.setStrokeCap(Paint.Cap.ROUND); //当画笔样式为STROKE或FILL_OR_STROKE时，设置笔刷的图形样式，如平滑效果
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL); //设置画笔的样式，为FILL，FILL_OR_STROKE，或STROKE
        paint.setStrokeWidth(8); //当画笔样式为STROKE或FILL_OR_STROKE时，设置笔刷的粗细度
        // The center uses integer division: a view 25 px wide puts the center at x 12.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    public void setColor(int selectColor) {
        this.color = selectColor;
        invalidate();
    }
}
