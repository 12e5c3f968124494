package com.renrovan.bobobrowser.beans;

/**
 * Answer of Baidu's oauth token endpoint; on failure it has no access_token.
 */
public class BaiDuTokenResponeEntity {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
