// Stand-in for the app's base framework (com.viterbi.common): another name for the permission helper.
package com.viterbi.common.util;

import androidx.fragment.app.FragmentActivity;

public class PermissionUtil {
    public interface PermissionCallback extends PermissionHelper.PermissionCallback {
    }

    public static void requestPermissions(FragmentActivity activity, boolean explain, boolean cancelable, String title, String message,
                                          boolean promptOnDenied, String prompt, PermissionCallback callback, String... permissions) {
        PermissionHelper.requestWithDialog(activity, explain, cancelable, title, message, promptOnDenied, prompt, callback, permissions);
    }
}
