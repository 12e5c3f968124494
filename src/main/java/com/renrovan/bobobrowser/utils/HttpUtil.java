/*
 * Sends params as the POST body in UTF-8, then reads the whole response as a UTF-8 string whatever
 * its status code.
 */
package com.renrovan.bobobrowser.utils;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Form POST to the Baidu API with the access token in the query; returns the answer's body.
 */
public class HttpUtil {
    public static String post(String requestUrl, String accessToken, String params) throws Exception {
        URL url = new URL(requestUrl + "?access_token=" + accessToken);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Must be set before getOutputStream, which throws without it.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(params.getBytes(StandardCharsets.UTF_8));
        }
        // From status 400 up, getInputStream would throw, so the error stream is read instead and
        // the caller receives the server's error body as text.
        InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        try {
            return ConvertUtils.inputStream2String(in, "UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
