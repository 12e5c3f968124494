package com.renrovan.bobobrowser.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.renrovan.bobobrowser.entitys.UrlEntity;

import java.util.List;

@Dao
public interface UrlDao {
    /** In insertion order: the preset sites first, then the ones the user added. */
    @Query("SELECT * FROM UrlEntity ORDER BY _id")
    List<UrlEntity> getAll();

    @Insert
    void insert(UrlEntity entity);

    @Insert
    void insertAll(List<UrlEntity> entities);
}
