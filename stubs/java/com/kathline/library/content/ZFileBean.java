// Stand-in for ZFile's ZFileBean (library not served): one file's name, path, date and size.
package com.kathline.library.content;

import com.kathline.library.util.ZFileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZFileBean {
    private final String fileName;
    private final String filePath;
    private final String date;
    private final long originalSize;

    public ZFileBean(File file) {
        fileName = file.getName();
        filePath = file.getAbsolutePath();
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
        originalSize = file.length();
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDate() {
        return date;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    public String getSize() {
        return ZFileUtil.getFileSize(originalSize);
    }
}
