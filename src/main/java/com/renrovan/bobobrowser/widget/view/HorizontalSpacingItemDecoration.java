/*
 * Adds horizontal gaps between the items of a RecyclerView. The first item gets the spacing on
 * both sides and every other item only on its right, so neighbors are always one spacing apart and
 * both ends of the row keep a margin.
 */
package com.renrovan.bobobrowser.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向item间隙，第一个item两侧都留间隙
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;

    public HorizontalSpacingItemDecoration(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.set(horizontalSpacing, 0, horizontalSpacing, 0);
        } else {
            outRect.set(0, 0, horizontalSpacing, 0);
        }
    }
}
