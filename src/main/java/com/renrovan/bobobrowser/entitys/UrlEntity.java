/*
 * Room entity whose fields are each a column, read and written through their getters and setters.
 */
package com.renrovan.bobobrowser.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A site tile of the browser tab: its name and address.
 */
@Entity
public class UrlEntity {
    /**
     * Null until the row is inserted; Room then generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String name;
    private String path;

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
