/*
 * Gson target for one recognition result: a name and a nested block holding a description. Both
 * classes are Serializable, so a result can go into an Intent extra, and any field missing from
 * the JSON stays null.
 */
package com.renrovan.bobobrowser.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One car or plant recognition result: name and the baike description.
 */
public class ImageRecognitionBean implements Serializable {
    private String name;
    @SerializedName("baike_info")
    private BaikeInfo baikeInfo;

    public String getName() {
        return name;
    }

    public BaikeInfo getBaikeInfo() {
        return baikeInfo;
    }

    public static class BaikeInfo implements Serializable {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
