/*
 * ScrollView that forwards every scroll position change to one optional listener, after the normal
 * scroll handling has run.
 */
package com.renrovan.bobobrowser.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滑动的ScrollView
 */

public class ChangeColorScrollview extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged2(ChangeColorScrollview scrollView,int x,int y,int oldX,int oldy);
    }
    /**
     * Only one listener is kept; setting a new one replaces the old, and null turns forwarding
     * off.
     */
    private ScrollViewListener scrollViewListener = null;
    public ChangeColorScrollview(Context c, AttributeSet set) {
        super(c, set);
    }
    public ChangeColorScrollview(Context c) {
        super(c);
    }
    public ChangeColorScrollview(Context c, AttributeSet set, int defStyleAttr) {
        super(c, set, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            // Passes both the new and the previous offsets, so the listener can work out how far
            // and which way the view moved.
            scrollViewListener.onScrollChanged2(this, x, y, oldX, oldY);
        }
    }
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
