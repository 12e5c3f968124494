package com.renrovan.bobobrowser.beans;

/**
 * One translated line: its translation.
 */
public class TransResultDTO {
    private String dst;

    public String getDst() {
        return dst;
    }
}
