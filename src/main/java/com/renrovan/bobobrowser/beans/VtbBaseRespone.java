package com.renrovan.bobobrowser.beans;

/**
 * The key server's answer: a status code (10000 is success) and its untyped data.
 */
public class VtbBaseRespone {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
