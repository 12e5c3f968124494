package com.renrovan.bobobrowser.beans;

/**
 * One translated line: the source text and its translation.
 */
public class TransResultDTO {
    private String src;
    private String dst;

    public String getDst() {
        return dst;
    }
}
