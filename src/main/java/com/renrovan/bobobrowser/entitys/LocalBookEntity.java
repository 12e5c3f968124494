/*
 * Room table row for a book on the local shelf: file and cover paths, name, add and creation
 * times, and a reading progress kept as text. Adapters read it through the getters, and
 * getProgress never hands out an empty value.
 */
package com.renrovan.bobobrowser.entitys;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class LocalBookEntity implements Serializable {
    /**
     * Boxed Long so a new row can leave it null; with autoGenerate Room then assigns the key on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String addTime;
    private long createTime;
    private String filePath;
    private String imagePath;
    private String name;
    /**
     * Starts as "0"; the stored text may carry a percent sign such as "37.6%", which
     * MonthReadAdapter strips before parsing.
     */
    private String progress="0";

    public String getAddTime() {
        return this.addTime;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getName() {
        return this.name;
    }

    public String getProgress(){
        if(TextUtils.isEmpty(this.progress)){
            return "0";
        }
        return this.progress;
    }

    public Long get_id() {
        return this._id;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(String progress){
        this.progress=progress;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
