// Stand-in for XPopup's BasePopupView (library not served): the popup's view, shown in a Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    /** Builder options: the view an attached popup opens under, and whether an outside touch closes it. */
    public View atView;
    public boolean dismissOnTouchOutside = true;
    private Dialog dialog;
    private View implView;
    private Runnable afterDismiss;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                ((LayoutParams) implView.getLayoutParams()).gravity = Gravity.CENTER;
                addView(implView);
            }
            onCreate();
            dialog = new Dialog(getContext()) {
                @Override
                public void cancel() {
                    BasePopupView.this.dismiss();
                }
            };
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> {
                Runnable r = afterDismiss;
                afterDismiss = null;
                if (r != null) r.run();
            });
        }
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        if (atView != null) {
            int[] loc = new int[2];
            atView.getLocationOnScreen(loc);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            boolean right = loc[0] + atView.getWidth() / 2 > screenWidth / 2;
            // Opens below the view, lined up with its nearer side of the screen, without dimming.
            lp.gravity = Gravity.TOP | (right ? Gravity.END : Gravity.START);
            lp.x = right ? screenWidth - loc[0] - atView.getWidth() : loc[0];
            lp.y = loc[1] + atView.getHeight();
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            lp.gravity = Gravity.CENTER;
        }
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** Closes the popup and runs the action once it has closed. */
    public void dismissWith(Runnable action) {
        afterDismiss = action;
        dismiss();
    }
}
