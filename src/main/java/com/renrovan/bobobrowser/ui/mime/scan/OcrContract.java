/*
 * Presenter contract: recognize text in a local image using a token and type, and fetch tokens.
 */
package com.renrovan.bobobrowser.ui.mime.scan;

import android.content.Context;

import com.viterbi.common.base.IBasePresenter;

public interface OcrContract extends IBasePresenter {
    void recognizeImage(Context context, String localImgFilePath, String token, String ocrType);
    void fetchToken(Context context, String term);
}
