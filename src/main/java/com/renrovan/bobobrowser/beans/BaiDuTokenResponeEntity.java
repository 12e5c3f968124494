package com.renrovan.bobobrowser.beans;

/**
 * Answer of Baidu's oauth token endpoint; on failure only error and error_description are set.
 */
public class BaiDuTokenResponeEntity {
    private String access_token;
    private long expires_in;
    private String error;
    private String error_description;

    public String getAccess_token() {
        return access_token;
    }
}
