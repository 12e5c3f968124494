// Stand-in for the app's base framework (com.viterbi.common): the log helper.
package com.viterbi.common.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
