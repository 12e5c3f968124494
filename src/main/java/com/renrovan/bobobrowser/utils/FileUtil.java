package com.renrovan.bobobrowser.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.IOException;

public class FileUtil {
    /** The file's bytes; null when it can't be read. */
    public static byte[] readFileByBytes(String filePath) throws IOException {
        return FileIOUtils.readFile2BytesByStream(filePath);
    }

    /** Copies a file; false when it could not be copied. */
    public static boolean copyFile(String srcPath, String destPath) {
        return FileUtils.copy(srcPath, destPath);
    }
}
