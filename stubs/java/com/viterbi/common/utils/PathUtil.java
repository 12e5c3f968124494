// Stand-in for the app's base framework (com.viterbi.common): a named folder under the app's external files, created when missing.
package com.viterbi.common.utils;

import android.content.Context;

import java.io.File;

public class PathUtil {
    public static String getDirPath(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
