/*
 * Presenter contract for the main screen's key lookup by comma-separated types.
 */
package com.renrovan.bobobrowser.ui.mime.main;

import com.viterbi.common.base.IBasePresenter;

public interface MainPresenter extends IBasePresenter {
    void queryBaiduKeys(String types);
}
