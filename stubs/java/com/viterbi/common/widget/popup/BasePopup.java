// Stand-in for the app's base framework (com.viterbi.common): base of a PopupWindow that dims its activity while shown.
package com.viterbi.common.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup {
    protected Activity activity;
    protected View contentView;
    protected PopupWindow popupWindow;

    protected void initPopup() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        dim(0.6f);
        popupWindow.setOnDismissListener(() -> dim(1f));
    }

    private void dim(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
