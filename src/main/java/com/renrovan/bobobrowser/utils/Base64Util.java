package com.renrovan.bobobrowser.utils;

import android.util.Base64;

/**
 * Base64 for images sent to the Baidu API (one line, no wrapping).
 */
public class Base64Util {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
