/*
 * Compresses a list of files into one zip archive and, on success, announces the archive to the
 * media scanner and stores a history row for it in the app database. zipFile is the public entry
 * point: it checks the input, calls the library zipper, and then runs the private broadcast and
 * record helpers in that order, showing a toast for each outcome. replaceDotSymbol is a separate
 * string helper.
 */
package com.renrovan.bobobrowser.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.kathline.library.content.ZFileBean;
import com.renrovan.bobobrowser.common.UiLabels;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 压缩工具
 */
public class ZipUtil {
    /**
     * 添加压缩或者解压文件记录
     *
     * @param fileAbsolutePath 文件绝对路径
     */
    private static void addZipRecord(Context context, String fileAbsolutePath) {
        // Name, path and size are read from the archive just written, so this must run after the
        // zip exists; the same path fills both path fields, and duration is fixed at 0.
        ZFileBean zFileBean = new ZFileBean(new File(fileAbsolutePath));

        FileHandleEntity fileHandleEntity = new FileHandleEntity();
        fileHandleEntity.setPath(zFileBean.getFilePath());
        fileHandleEntity.setRealPath(zFileBean.getFilePath());
        fileHandleEntity.setDuration(0L);
        fileHandleEntity.setType("FILE_COMPRESS");
        fileHandleEntity.setSize(zFileBean.getOriginalSize());
        fileHandleEntity.setDateAddedTime(VTBTimeUtils.getNowDate());
        fileHandleEntity.setFileName(zFileBean.getFileName());
        UiLabels.fileRecordStatus.setValue(UiLabels.compressRecordLabel);
        DatabaseManager.getInstance(context).getFileHandleDao().insert(fileHandleEntity);
    }

    /**
     * 系统会自动扫描压缩文件,方便在文件管理器中找到该文件
     *
     * @param fileAbsolutePath 文件绝对路径
     */
    private static void notifyZipFileAdded(Context context, String fileAbsolutePath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(fileAbsolutePath));
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 替换.点符号为_
     *
     * @param srcPath 源字符串
     * @return String
     */
    public static String replaceDotSymbol(String srcPath) {
        // The dot is escaped because replaceAll takes a regex, where a bare dot would match every
        // character; "a.b.zip" becomes "a_b_zip".
        String pattern = "\\."; // 要转义的点号
        return srcPath.replaceAll(pattern, "_");
    }

    /**
     * zip压缩文件
     *
     * @param srcFiles         待压缩文件路径列表
     * @param desZipPathString 保存压缩文件路径 压缩文件绝对路径
     */
    public static void zipFile(Context context, List<String> srcFiles, String desZipPathString) {
        // A null or empty list only shows a toast; no archive is created and nothing is recorded.
        if (srcFiles == null || srcFiles.size() <= 0) {
            ToastUtils.showShort("文件路径列表为空");
            return;
        }
        //创建压缩file
        try {
            ZipUtils.zipFiles(srcFiles, desZipPathString);
            ToastUtils.showShort("压缩成功");
            notifyZipFileAdded(context, desZipPathString);
            addZipRecord(context, desZipPathString);
        } catch (IOException e) {
            // After an IOException no scan broadcast is sent and no record is stored.
            Log.e("TAG", "zipFile: " + e.getMessage());
            ToastUtils.showShort("压缩文件失败");
        }
    }
}
