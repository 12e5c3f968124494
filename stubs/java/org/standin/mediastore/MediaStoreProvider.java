// Stand-in for the device's MediaStore provider (authority "media"), which Robolectric lacks.
package org.standin.mediastore;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;

/**
 * Register it in Robolectric as the host would: Robolectric.setupContentProvider(MediaStoreProvider.class,
 * MediaStore.AUTHORITY). Every query first rescans the external storage directory, so the table holds one row
 * per file found there, as after a device's media scan.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String QUERY_ARG_SQL_LIMIT = "android:query-arg-sql-limit";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
                + " title TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, datetaken INTEGER, duration INTEGER, width INTEGER, height INTEGER,"
                + " bucket_id INTEGER, bucket_display_name TEXT, orientation INTEGER, relative_path TEXT,"
                + " volume_name TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return doQuery(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        if (args == null) return doQuery(uri, projection, null, null, null, null);
        String limit = args.getString(QUERY_ARG_SQL_LIMIT);
        if (limit != null && limit.contains("offset")) {
            // "20 offset 40" is written as SQLite's "40,20" (offset, count).
            String[] parts = limit.split("offset");
            limit = parts[1].trim() + "," + parts[0].trim();
        }
        return doQuery(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit);
    }

    private synchronized Cursor doQuery(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder, String limit) {
        SQLiteQueryBuilder builder = tableFor(uri);
        if (builder == null) return null;
        scan();
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder, limit);
    }

    /** The files table narrowed to the media type and row the uri names, e.g. external/images/media/7. */
    private static SQLiteQueryBuilder tableFor(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) return null;
        String table = segments.get(1);
        boolean media = segments.size() > 2 && "media".equals(segments.get(2));
        int mediaType;
        int idIndex = 3;
        if ("file".equals(table)) {
            mediaType = -1;
            idIndex = 2;
        } else if (media && "images".equals(table)) {
            mediaType = FileColumns.MEDIA_TYPE_IMAGE;
        } else if (media && "video".equals(table)) {
            mediaType = FileColumns.MEDIA_TYPE_VIDEO;
        } else if (media && "audio".equals(table)) {
            mediaType = FileColumns.MEDIA_TYPE_AUDIO;
        } else {
            return null;
        }
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        if (mediaType >= 0) builder.appendWhere("media_type=" + mediaType);
        if (segments.size() > idIndex) {
            long id = Long.parseLong(segments.get(idIndex));
            if (mediaType >= 0) builder.appendWhere(" AND ");
            builder.appendWhere("_id=" + id);
        }
        return builder;
    }

    /** Brings the table in line with the folder: rows of removed files go, new files get a row, changed ones are updated. */
    private void scan() {
        File root = Environment.getExternalStorageDirectory();
        try (Cursor c = db.query("files", new String[]{"_id", "_data"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                if (!new File(c.getString(1)).isFile()) db.delete("files", "_id=?", new String[]{c.getString(0)});
            }
        }
        scanDir(root, root);
    }

    private void scanDir(File root, File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.getName().startsWith(".")) continue;
            if (file.isDirectory()) {
                scanDir(root, file);
            } else {
                scanFile(root, file);
            }
        }
    }

    private void scanFile(File root, File file) {
        String path = file.getAbsolutePath();
        long modified = file.lastModified() / 1000;
        ContentValues values = new ContentValues();
        values.put("_size", file.length());
        values.put("date_modified", modified);
        if (db.update("files", values, "_data=?", new String[]{path}) > 0) return;
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) mime = URLConnection.guessContentTypeFromName(name);
        if (mime == null) mime = "application/octet-stream";
        int mediaType = mime.startsWith("image/") ? FileColumns.MEDIA_TYPE_IMAGE
                : mime.startsWith("video/") ? FileColumns.MEDIA_TYPE_VIDEO
                : mime.startsWith("audio/") ? FileColumns.MEDIA_TYPE_AUDIO : FileColumns.MEDIA_TYPE_NONE;
        File parent = file.getParentFile();
        String relative = parent.getAbsolutePath().equals(root.getAbsolutePath()) ? ""
                : parent.getAbsolutePath().substring(root.getAbsolutePath().length() + 1) + "/";
        values.put("_data", path);
        values.put("_display_name", name);
        values.put("title", dot < 0 ? name : name.substring(0, dot));
        values.put("mime_type", mime);
        values.put("media_type", mediaType);
        values.put("date_added", modified);
        values.put("datetaken", file.lastModified());
        // Duration is fixed at 0 here, whereas the device's MediaStore reads the real length of
        // audio and video files.
        values.put("duration", 0);
        values.put("bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        values.put("bucket_display_name", parent.getName());
        // Orientation is fixed at 0 here, whereas the device's MediaStore takes it from an image's
        // EXIF data.
        values.put("orientation", 0);
        values.put("relative_path", relative);
        values.put("volume_name", MediaStore.VOLUME_EXTERNAL_PRIMARY);
        // Only images get a width and height here; the device's MediaStore fills them for videos
        // as well.
        if (mediaType == FileColumns.MEDIA_TYPE_IMAGE) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            values.put("width", Math.max(options.outWidth, 0));
            values.put("height", Math.max(options.outHeight, 0));
        }
        db.insert("files", null, values);
    }

    @Override
    public String getType(Uri uri) {
        return itemColumn(uri, "mime_type");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = itemColumn(uri, "_data");
        if (path == null) throw new FileNotFoundException("No item at " + uri);
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    /** A column of the row an item uri (ending in its _id) names, or null. */
    private synchronized String itemColumn(Uri uri, String column) {
        SQLiteQueryBuilder builder = tableFor(uri);
        if (builder == null || !uri.getLastPathSegment().matches("\\d+")) return null;
        try (Cursor c = builder.query(db, new String[]{column}, null, null, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts always throw here, unlike the device's MediaStore, which adds a row and returns
        // its uri.
        throw new UnsupportedOperationException("insert is not served by this stand-in");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes always throw here, unlike the device's MediaStore, which removes the matching
        // rows and returns their count.
        throw new UnsupportedOperationException("delete is not served by this stand-in");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates always throw here, unlike the device's MediaStore, which changes the matching
        // rows and returns their count.
        throw new UnsupportedOperationException("update is not served by this stand-in");
    }
}
