package com.renrovan.bobobrowser.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.renrovan.bobobrowser.entitys.LocalBookEntity;

import java.util.List;

@Dao
public interface LocalBookDao {
    /** Books last read in the given month (addTime, "yyyy年MM月"), newest first, at most limit. */
    @Query("SELECT * FROM LocalBookEntity WHERE addTime = :time ORDER BY _id DESC LIMIT :limit")
    List<LocalBookEntity> getByTimeLimit(String time, int limit);

    /** Every book last read in the given month, newest first. */
    @Query("SELECT * FROM LocalBookEntity WHERE addTime = :time ORDER BY _id DESC")
    List<LocalBookEntity> getByTime(String time);

    /** The most recently added books, at most limit. */
    @Query("SELECT * FROM LocalBookEntity ORDER BY _id DESC LIMIT :limit")
    List<LocalBookEntity> getRecent(int limit);

    @Query("SELECT * FROM LocalBookEntity ORDER BY _id DESC")
    List<LocalBookEntity> getAll();

    @Insert
    void insert(LocalBookEntity entity);

    @Update
    void update(LocalBookEntity entity);

    @Delete
    void delete(LocalBookEntity entity);
}
