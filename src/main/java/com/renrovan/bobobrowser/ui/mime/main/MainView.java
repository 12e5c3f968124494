/*
 * View contract through which the main presenter delivers parsed key records after a successful
 * query.
 */
package com.renrovan.bobobrowser.ui.mime.main;

import com.viterbi.common.base.IBaseView;
import com.renrovan.bobobrowser.beans.BaiDuKeyEntity;

import java.util.List;

public interface MainView extends IBaseView {
    void queryBaiduKeySuccess(List<BaiDuKeyEntity> mBaiDuKeyEntitys);
}
