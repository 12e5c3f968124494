// Stand-in for ZFile's file scanner (library not served): finds files by extension on external storage.
package com.kathline.library.Ilil;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.kathline.library.content.ZFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ILil_2 {
    private final IL1Iii_2.ILil_2 callback;

    public ILil_2(Context context, IL1Iii_2.ILil_2 callback) {
        this.callback = callback;
    }

    /** Scans on a background thread; the callback gets the matches, sorted by path, on the main thread. */
    public void I丨iL(String[] extensions) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<File> found = new ArrayList<>();
            walk(Environment.getExternalStorageDirectory(), extensions, found);
            found.sort((a, b) -> a.getPath().compareTo(b.getPath()));
            List<ZFileBean> beans = new ArrayList<>();
            for (File f : found) beans.add(new ZFileBean(f));
            main.post(() -> callback.ILil(beans));
        }).start();
    }

    private static void walk(File dir, String[] extensions, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                walk(f, extensions, found);
                continue;
            }
            String name = f.getName().toLowerCase(Locale.ROOT);
            for (String ext : extensions) {
                String e = ext.toLowerCase(Locale.ROOT);
                if (name.endsWith(e.startsWith(".") ? e : "." + e)) {
                    found.add(f);
                    break;
                }
            }
        }
    }
}
