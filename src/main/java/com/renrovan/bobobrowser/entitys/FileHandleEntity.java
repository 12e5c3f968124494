/*
 * Room entity and list model in one. Room makes each field except choose a column and reads and
 * writes it through the matching getter and setter. Pickers flip choose on the same objects, and
 * that value never reaches the database.
 */
package com.renrovan.bobobrowser.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A file as the tools pages list it from MediaStore, and as a stored record of a conversion,
 * compression or extraction (type FILE_CONVERSION, FILE_COMPRESS, FILE_UNZIP).
 */
@Entity
public class FileHandleEntity {
    /**
     * A boxed Long left null lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    /**
     * Room takes column names from field names, so renaming a field also renames its column and
     * changes the schema.
     */
    private String path;
    private String realPath;
    private long duration;
    private String fileName;
    private String mineType;
    private long size;
    private long dateAddedTime;
    private String type;
    /** Selection state in the pickers' lists; not stored. */
    @Ignore
    private boolean choose;

    /**
     * Named after the field _id, so Room pairs this getter and set_id with that field.
     */
    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return this.realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMineType() {
        return this.mineType;
    }

    public void setMineType(String mineType) {
        this.mineType = mineType;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDateAddedTime() {
        return this.dateAddedTime;
    }

    public void setDateAddedTime(long dateAddedTime) {
        this.dateAddedTime = dateAddedTime;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChoose() {
        return this.choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
