/*
 * Fetches key records for the requested types and hands the parsed list to the main view. It shows
 * a failure toast when the response code is not 10000 or the data does not parse into a list.
 */
package com.renrovan.bobobrowser.ui.mime.main;

import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.network.BaseObserver;
import com.viterbi.common.utils.LogUtils;
import com.viterbi.common.utils.ToastUtils;
import com.renrovan.bobobrowser.beans.BaiDuKeyEntity;
import com.renrovan.bobobrowser.beans.VtbBaseRespone;

import java.lang.reflect.Type;
import java.util.List;

public class MainPresenterImpl extends BasePresenter<MainView> implements MainPresenter {

    public MainPresenterImpl(MainView mainView) {
        super(mainView);
    }


    @Override
    public void queryBaiduKeys(String types) {
        view.showLoadingDialog();
        String url = "https://resource.example/app/list?types=" + types;
        doSubscribe(apiService.getByUrl(url), new BaseObserver() {
            @Override
            public void onSuccess(Object o) {
                // The observer yields an untyped object, so it is serialised back to JSON and read
                // into the response class to reach its code and data fields.
                VtbBaseRespone mVtbBaseRespone= gson.fromJson( gson.toJson(o), VtbBaseRespone.class);
                if (mVtbBaseRespone.getCode()==10000){
                    // A TypeToken keeps the element type that erasure would drop, so the data
                    // becomes a list of BaiDuKeyEntity rather than generic maps.
                    Type listType = new TypeToken<List<BaiDuKeyEntity>>() {}.getType();
                    List<BaiDuKeyEntity> mBaiDuKeyEntitys=gson.fromJson(gson.toJson(mVtbBaseRespone.getData()),listType);
                    LogUtils.log("queryBaiduKey", "onNext: "+mVtbBaseRespone.getCode() );
                    if (mBaiDuKeyEntitys!=null){
                        view.queryBaiduKeySuccess(mBaiDuKeyEntitys);
                    }else {
                        ToastUtils.show("百度账号信息查询失败");
                    }
                }else {
                    ToastUtils.show("百度账号信息查询失败");
                }
            }

            @Override
            public void onFailure(ApiException exception) {
                // Failures get only the base observer's default handling; the view is not told.
                super.onFailure(exception);
            }
        });

    }
}
