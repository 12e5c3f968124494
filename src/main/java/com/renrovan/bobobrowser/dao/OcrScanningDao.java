/*
 * Room access to OCR scan records: list all of them or those of one type, highest id first, and
 * insert, update or delete single rows.
 */
package com.renrovan.bobobrowser.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.renrovan.bobobrowser.entitys.OcrScanningEntity;

import java.util.List;

@Dao
public interface OcrScanningDao {
    /** Newest record first. */
    @Query("SELECT * FROM OcrScanningEntity ORDER BY _id DESC")
    List<OcrScanningEntity> getAll();

    @Query("SELECT * FROM OcrScanningEntity WHERE type = :type ORDER BY _id DESC")
    List<OcrScanningEntity> getByType(String type);

    /**
     * Room's default conflict strategy aborts, so inserting a row whose primary key already exists
     * throws.
     */
    @Insert
    void insert(OcrScanningEntity entity);

    @Update
    void update(OcrScanningEntity entity);

    @Delete
    void delete(OcrScanningEntity entity);
}
