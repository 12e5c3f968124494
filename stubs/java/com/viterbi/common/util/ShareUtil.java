// Stand-in for the app's base framework (com.viterbi.common): shares a file through the FileProvider, else the text.
package com.viterbi.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class ShareUtil {
    public static void share(Context context, String authority, String pathOrText) {
        Intent send = new Intent(Intent.ACTION_SEND);
        File file = pathOrText == null ? null : new File(pathOrText);
        if (file != null && file.isFile()) {
            String name = file.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            send.setType(type == null ? "*/*" : type);
            send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority, file));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, pathOrText);
        }
        Intent chooser = Intent.createChooser(send, "分享");
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
