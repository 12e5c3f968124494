/*
 * Presenter operations TranslateActivity calls: fetch a token, recognize text in a local image,
 * and translate a string between language codes.
 */
package com.renrovan.bobobrowser.ui.mime.scan;

import android.content.Context;

import com.viterbi.common.base.IBasePresenter;

public interface TranslateContract extends IBasePresenter {
    void recognizeImage(Context context,String localImgFilePath,String token,String ocrType);
    void fetchToken(Context context);
    void translate(String token, String q, String from, String to);

}
