/*
 * Room database over four entity tables, with one DAO per table. It is opened lazily and shared as
 * a single instance, so every caller of getInstance gets the same object and reaches the DAOs
 * through it.
 */
package com.renrovan.bobobrowser.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.renrovan.bobobrowser.entitys.FileHandleEntity;
import com.renrovan.bobobrowser.entitys.LocalBookEntity;
import com.renrovan.bobobrowser.entitys.OcrScanningEntity;
import com.renrovan.bobobrowser.entitys.UrlEntity;

/**
 * The app's Room database, one instance per process. Pages query it on the main thread.
 */
@Database(entities = {UrlEntity.class, LocalBookEntity.class, FileHandleEntity.class, OcrScanningEntity.class},
        version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    // volatile makes the fully built instance visible to threads that skip the lock.
    private static volatile DatabaseManager instance;

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // Using the application context keeps the instance from holding the caller's
                    // activity. Without allowMainThreadQueries, Room throws on queries made from
                    // the main thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "bobobrowser.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract UrlDao getUrlDao();

    public abstract LocalBookDao getLocalBookDao();

    public abstract FileHandleDao getFileHandleDao();

    public abstract OcrScanningDao getOcrScanningDao();
}
