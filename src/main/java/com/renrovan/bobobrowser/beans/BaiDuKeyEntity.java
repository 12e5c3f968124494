package com.renrovan.bobobrowser.beans;

/**
 * One entry of the key server's data list: the key type with its Baidu key and secret.
 */
public class BaiDuKeyEntity {
    private String type;
    private String key;
    private String secret;

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }
}
