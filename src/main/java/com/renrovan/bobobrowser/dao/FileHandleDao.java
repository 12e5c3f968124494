/*
 * Room access to file-handling records: read all of them or those of one type, highest id first,
 * and insert, update or delete single rows.
 */
package com.renrovan.bobobrowser.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.renrovan.bobobrowser.entitys.FileHandleEntity;

import java.util.List;

@Dao
public interface FileHandleDao {
    /** Newest record first. */
    @Query("SELECT * FROM FileHandleEntity ORDER BY _id DESC")
    List<FileHandleEntity> getAll();

    /**
     * type must match exactly; a type with no rows gives an empty list.
     */
    @Query("SELECT * FROM FileHandleEntity WHERE type = :type ORDER BY _id DESC")
    List<FileHandleEntity> getByType(String type);

    @Insert
    void insert(FileHandleEntity entity);

    @Update
    void update(FileHandleEntity entity);

    @Delete
    void delete(FileHandleEntity entity);
}
