/*
 * Eager singleton: the Gson is built once with the class and every caller gets that same instance,
 * which Gson allows to be shared across threads.
 */
package com.renrovan.bobobrowser.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for the Room converters.
 */
public class GsonInstance {
    private static final GsonInstance INSTANCE = new GsonInstance();
    private final Gson gson = new Gson();

    public static GsonInstance getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
