package com.renrovan.bobobrowser.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.kathline.library.util.ZFileUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Pattern;

public class VTBStringUtils {
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://[^\\s/$.?#][^\\s]*$", Pattern.CASE_INSENSITIVE);

    /** True for an address the browser can open as it is (with its scheme). */
    public static boolean isUrl(String text) {
        return URL.matcher(text).matches();
    }

    /** Shown when a permission was refused for good. */
    public static String getPersmissionsPrompt(Context context) {
        return "权限被拒绝，请在系统设置中为应用开启所需权限后再使用该功能";
    }

    /** A file path for a picked picture; a content:// pick with no file path is copied to the cache. */
    public static String getPictureSelectorPath(Context context, LocalMedia media) {
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        String path = media.getPath();
        if (path == null || !path.startsWith("content://")) {
            return path;
        }
        File copy = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + media.getFileName());
        try {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(path));
            return FileIOUtils.writeFileFromIS(copy, in) ? copy.getAbsolutePath() : path;
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }

    /** The text as it reads once encoded in UTF-8 (unencodable characters become '?'). */
    public static String toUtf8(String text) {
        return new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    /** A byte count in KB, or MB from 1 MB up, with two decimals. */
    public static String bytes2kb(long bytes) {
        if (bytes >= 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", bytes / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.2fKB", bytes / 1024f);
    }

    /** A byte count in the largest fitting unit, as the file pickers show it. */
    public static String generatorFileSizeStrValue(long bytes) {
        return ZFileUtil.getFileSize(bytes);
    }
}
