package com.renrovan.bobobrowser.callback;

/**
 * Hands one result back from a popup or page to whoever opened it.
 */
public interface ResultCallback<T> {
    void result(T t);
}
