// Stand-in for the app's base framework (com.viterbi.common): saves a bitmap into a named folder and returns its path.
package com.viterbi.common.lu4e28Li1LL;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.blankj.utilcode.util.ImageUtils;
import com.viterbi.common.utils.PathUtil;

import java.io.File;
import java.util.Locale;

public class lIiu4e28I {
    public static String ILil(Context context, Bitmap bitmap, String folder, String fileName, boolean scan) {
        File file = new File(PathUtil.getDirPath(context, folder), fileName);
        boolean png = fileName.toLowerCase(Locale.ROOT).endsWith(".png");
        ImageUtils.save(bitmap, file, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
        if (scan) MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }
}
