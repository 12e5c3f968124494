package com.renrovan.bobobrowser.beans;

/**
 * Shared shape of Baidu's OCR, image recognition and translation answers. result is a list for
 * car and plant recognition and an object for translation, so it stays untyped.
 */
public class BaiduRespone {
    private Object result;
    private Object words_result;
    private String error_msg;

    public Object getResult() {
        return result;
    }

    public Object getWords_result() {
        return words_result;
    }

    public String getError_msg() {
        return error_msg;
    }
}
