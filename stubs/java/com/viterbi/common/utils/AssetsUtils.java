// Stand-in for the app's base framework (com.viterbi.common): reads an asset as UTF-8 text.
package com.viterbi.common.utils;

import android.content.Context;

import com.blankj.utilcode.util.ResourceUtils;

public class AssetsUtils {
    public static String readString(String fileName, Context context) {
        return ResourceUtils.readAssets2String(fileName, "UTF-8");
    }
}
