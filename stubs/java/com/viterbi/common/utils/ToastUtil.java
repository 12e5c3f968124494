// Stand-in for the app's base framework (com.viterbi.common): the toast helper.
package com.viterbi.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public class ToastUtil {
    public static void show(CharSequence message) {
        Runnable toast = () -> Toast.makeText(VTBApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else new Handler(Looper.getMainLooper()).post(toast);
    }

    public static void showShort(CharSequence message) {
        show(message);
    }
}
