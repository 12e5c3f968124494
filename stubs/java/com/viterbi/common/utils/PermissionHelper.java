// Stand-in for the app's base framework (com.viterbi.common): another name for the permission helper.
package com.viterbi.common.utils;

import androidx.fragment.app.FragmentActivity;

public class PermissionHelper {
    public interface OnPermissionResult extends com.viterbi.common.util.PermissionHelper.PermissionCallback {
    }

    public static void requestWithPrompt(FragmentActivity activity, boolean explain, boolean cancelable, String title, String message,
                                         boolean promptOnDenied, String prompt, OnPermissionResult callback, String... permissions) {
        com.viterbi.common.util.PermissionHelper.requestWithDialog(activity, explain, cancelable, title, message, promptOnDenied, prompt, callback, permissions);
    }
}
