/*
 * Plain value object filled through setters. Because it is Serializable and every field is a
 * primitive or a String, a whole instance can be put in an Intent or a Bundle.
 */
package com.renrovan.bobobrowser.entitys;

import java.io.Serializable;

/**
 * A document file found in MediaStore, as the book file picker lists and returns it.
 */
public class WordItem implements Serializable {
    private long id;
    private String path;
    private String name;
    private long size;
    private long lastModified;
    private String type;

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLastModified() {
        return this.lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
