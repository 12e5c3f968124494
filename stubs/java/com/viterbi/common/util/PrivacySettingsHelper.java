// Stand-in for the app's base framework (com.viterbi.common): the privacy settings dialog (personalised recommendations).
package com.viterbi.common.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.viterbi.basecore.CoreManager;

public class PrivacySettingsHelper {
    private final Activity activity;

    public PrivacySettingsHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        boolean[] checked = {CoreManager.getInstance().isPersonalized(activity)};
        new AlertDialog.Builder(activity).setTitle("隐私设置")
                .setMultiChoiceItems(new String[]{"个性化推荐"}, checked,
                        (d, which, isChecked) -> CoreManager.getInstance().setPersonalized(activity, isChecked))
                .setPositiveButton("关闭", null)
                .show();
    }
}
