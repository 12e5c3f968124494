/*
 * Room table row for one image-recognition record: source path, name, type and creation time, plus
 * the list of recognition results and a word list. Both list columns go through StringConverter,
 * since Room cannot store a List in a single column by itself. The class is also Serializable with
 * a fixed version id.
 */
package com.renrovan.bobobrowser.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.renrovan.bobobrowser.beans.ImageRecognitionBean;
import com.renrovan.bobobrowser.utils.StringConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Entity
public class OcrScanningEntity implements Serializable {
    private long createTime;
    private String name;
    private String path;
    /**
     * Room rejects a List field that has no type converter at compile time, so both list columns
     * name StringConverter.
     */
    @TypeConverters(StringConverter.class)
    private List<ImageRecognitionBean> result;
    private String type;
    @TypeConverters(StringConverter.class)
    private ArrayList<String> word;
    /**
     * Fixed rather than computed, so serialized instances can still be read back after compatible
     * field changes instead of failing on a mismatched id.
     */
    private static final long serialVersionUID = 6465198351058235015L;
    @PrimaryKey(autoGenerate = true)
    private Long _id;

    public long getCreateTime() {
        return this.createTime;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public List<ImageRecognitionBean> getResult() {
        return this.result;
    }

    public String getType() {
        return this.type;
    }

    public ArrayList<String> getWord() {
        return this.word;
    }

    public Long get_id() {
        return this._id;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setResult(List<ImageRecognitionBean> result) {
        this.result = result;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWord(ArrayList<String> word) {
        this.word = word;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
