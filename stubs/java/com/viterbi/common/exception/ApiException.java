// Stand-in for the app's base framework (com.viterbi.common): a failed request, with its code and message.
package com.viterbi.common.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handle(Throwable e) {
        if (e instanceof ApiException) return (ApiException) e;
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return new ApiException(code, "服务器错误(" + code + ")", e);
        }
        if (e instanceof JsonParseException) return new ApiException(1001, "数据解析错误", e);
        if (e instanceof SocketTimeoutException) return new ApiException(1002, "网络连接超时", e);
        if (e instanceof IOException) return new ApiException(1003, "网络连接失败", e);
        return new ApiException(1000, "未知错误", e);
    }
}
