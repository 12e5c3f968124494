package com.renrovan.bobobrowser.common;

import androidx.lifecycle.MutableLiveData;

/**
 * App-wide LiveData the record lists observe, and the labels posted to them.
 */
public class UiLabels {
    public static final String plantRecordLabel = "植物识别";
    public static final String carRecordLabel = "车辆识别";
    public static final String translateRecordLabel = "文字识别";
    public static final String recognitionRecordLabel = "识别记录";
    public static final String convertRecordLabel = "格式转换";
    public static final String compressRecordLabel = "文件压缩";
    public static final String extractRecordLabel = "文件解压";
    public static final String historyRecordLabel = "文件记录";
    public static final String addUpdateValue = "书籍添加";

    /** Identify-tab records (CameraActivity, IdentifyRecordsFragment). */
    public static final MutableLiveData<String> recognitionStatus = new MutableLiveData<>();
    /** Tools-tab records (conversion, compress, unzip). */
    public static final MutableLiveData<String> fileRecordStatus = new MutableLiveData<>();
    /** Bookshelf additions. */
    public static final MutableLiveData<String> addUpdateStatus = new MutableLiveData<>();

}
