// Stand-in for the app's base framework (com.viterbi.common): another name for the permission helper.
package com.viterbi.common.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.util.PermissionHelper;

public class PermissionUtils {
    public interface OnRequestResultListener extends PermissionHelper.PermissionCallback {
    }

    public static void requestPersmissions(FragmentActivity activity, boolean explain, boolean cancelable, String title, String message,
                                           boolean promptOnDenied, String prompt, OnRequestResultListener callback, String... permissions) {
        PermissionHelper.requestWithDialog(activity, explain, cancelable, title, message, promptOnDenied, prompt, callback, permissions);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionHelper.granted(context, permissions);
    }
}
