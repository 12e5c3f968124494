/*
 * Callbacks that a recognition presenter uses to deliver object results, recognised text lines and
 * the fetched access token to its screen.
 */
package com.renrovan.bobobrowser.ui.mime.scan;

import com.viterbi.common.base.BaseView;
import com.renrovan.bobobrowser.beans.ImageRecognitionBean;

import java.util.ArrayList;
import java.util.List;

public interface ScanResultView extends BaseView {
        void showResult(List<ImageRecognitionBean> list);

        void showText(ArrayList<String> text);

        void getTokenSuccess(String accessToken);

}
