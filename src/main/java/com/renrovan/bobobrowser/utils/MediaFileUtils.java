/*
 * Lists files from the external MediaStore files table as FileHandleEntity objects, filtered by an
 * integer category code. getFilesByMediaType builds its query from getSelection and
 * getSelectionArgs, which must agree on the number of "?" placeholders for each code, and
 * getFileSelection supplies the shared document filter. Each cursor row becomes one entity holding
 * path, size, duration, name, MIME type and added time. getFileType maps a path's extension to a
 * short type label.
 */
package com.renrovan.bobobrowser.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;

import java.util.ArrayList;
import java.util.List;

/*** 多媒体  查询  文件 */
public class MediaFileUtils {
    /**
     * 获取文件类型
     */
    private static String getFileType(String filePath) {
        // If there is no dot, start is -1 and the fallback substring(0) returns the whole path,
        // e.g. "notes" gives "notes".
        int start = filePath.lastIndexOf(".");
        String type = "";
        // The checks are case-sensitive: "a.mp3" gives "audio", while "a.MP3" falls through to the
        // extension, "MP3"; ".docx" needs its own test because it doesn't end with ".doc".
        if (filePath.endsWith(".doc")) {
            type = "doc";
        } else if (filePath.endsWith(".docx")) {
            type = "docx";
        } else if (filePath.endsWith(".txt")) {
            type = "txt";
        } else if (filePath.endsWith(".pdf")) {
            type = "pdf";
        } else if (filePath.endsWith(".pptx")) {
            type = "pptx";
        } else if (filePath.endsWith(".mp3")) {
            type = "audio";
        } else if (filePath.endsWith(".wav")) {
            type = "audio";
        } else if (filePath.endsWith(".mp4")) {
            type = "mp4";
        } else if (filePath.endsWith(".jpg") || filePath.endsWith(".jpeg") || filePath.endsWith(".png") || filePath.endsWith(".gif")) {
            type = "image";
        } else {
            type = filePath.substring(start + 1);
        }
        return type;
    }
    /**
     * 根据媒体类型获取不同的文件列表
     */
    public static List<FileHandleEntity> getFilesByMediaType(Context context, int mediaType) {
        List<FileHandleEntity> mediaInfoList = new ArrayList<>();
        try {
            // The try-with-resources closes the cursor; any exception, including a missing column
            // from getColumnIndexOrThrow, is caught below, so the caller gets the rows read so far
            // instead of an error. A null cursor yields an empty list.
            try (Cursor cursor = context.getContentResolver().query(
                    MediaStore.Files.getContentUri("external"),
                    null,
                    getSelection(mediaType),
                    getSelectionArgs(mediaType),
                    null)) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int mineTypeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE);
                        int realPathIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                        int durationIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION);
                        int dateAddedIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED);
                        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                        String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
                        long duration = cursor.getLong(durationIndex);
                        long dateAddedTime = cursor.getLong(dateAddedIndex);
                        String mineType = cursor.getString(mineTypeIndex);
                        String realPath = cursor.getString(realPathIndex);
                        String path = realPath;
                        // From Android Q on, path becomes what MediaUtils.getRealPathUri builds
                        // from the row id and MIME type, while realPath keeps the DATA column
                        // value.
                        if (SdkVersionUtils.isQ()) {
                            path = MediaUtils.getRealPathUri(id, mineType);
                        }
                        FileHandleEntity mediaInfo = new FileHandleEntity();
                        mediaInfo.setPath(path);
                        mediaInfo.setRealPath(realPath);
                        mediaInfo.setDuration(duration);
                        mediaInfo.setFileName(fileName);
                        mediaInfo.setMineType(mineType);
                        mediaInfo.setSize(size);
                        // DATE_ADDED is in seconds; multiplying by 1000 stores milliseconds, e.g.
                        // 1234 becomes 1234000.
                        mediaInfo.setDateAddedTime(dateAddedTime * 1000);
                        mediaInfoList.add(mediaInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mediaInfoList;
    }

    /**
     * Codes: 0 matches images, videos, audio or any document from getFileSelection; 1, 2 and 3
     * match one media type each, supplied as an argument; 4 documents only; 5 PDF; 6 plain text;
     * any other code returns null, which leaves the query unfiltered.
     */
    private static String getSelection(int mediaType) {
        switch (mediaType) {
            case 0:
                // The three placeholders are filled by the three media-type arguments for code 0;
                // the OR clause has no placeholders of its own.
                return MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?, ?, ?) OR " + getFileSelection();
            case 1:
            case 2:
            case 3:
                return MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?";
            case 4:
                return getFileSelection();
            case 5:
                return "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf')";
            case 6:
                return "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%.txt')";
            default:
                return null;
        }
    }

    @Nullable
    protected static String[] getSelectionArgs(int mediaType) {
        // Argument arrays exist only for codes 0 to 3; codes 4 to 6 use selections with literal
        // patterns, so null is passed for them.
        switch (mediaType) {
            case 0:
                return new String[]{
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)
                };
            case 1:
                return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
            case 2:
                return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
            case 3:
                return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)};
            default:
                return null;
        }
    }

    /**
     * Matches on the end of the DATA path, so documents are chosen by extension, not by MediaStore
     * media type.
     */
    private static String getFileSelection() {
        return "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%.doc'"
                + " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.txt'"
                + " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf'"
                + " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.pptx'"
                + " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.xlsx'"
                + " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.docx')";
    }
}
