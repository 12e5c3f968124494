/*
 * Callbacks for a translation screen: recognised text lines, the fetched access token, and the
 * translation results.
 */
package com.renrovan.bobobrowser.ui.mime.scan;

import com.viterbi.common.base.BaseView;
import com.renrovan.bobobrowser.beans.TransResultDTO;

import java.util.ArrayList;
import java.util.List;

public interface TranslateView extends BaseView {
    void showText(ArrayList<String> data);

    void getTokenSuccess(String accessToken);


    void getTransSuccess(List<TransResultDTO> data);
}
