/*
 * A mutable pair of a language code and its display name. Both start null until set, and
 * Serializable lets the pair travel in a Bundle or Intent extra.
 */
package com.renrovan.bobobrowser.beans;

import java.io.Serializable;

/**
 * A translation language: Baidu's code and its display name.
 */
public class LanguageTypeBean implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
