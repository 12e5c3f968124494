// Stand-in for the app's base framework (com.viterbi.common): another name for the log helper.
package com.viterbi.common.utils;

public class LogUtils extends LogUtil {
    public static void log(String tag, String message) {
        d(tag, message);
    }
}
