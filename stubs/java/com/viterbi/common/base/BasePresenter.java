// Stand-in for the app's base framework (com.viterbi.common): the presenter with its HTTP service.
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.network.ApiService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BasePresenter<V extends I1I_2> implements IBasePresenter {
    protected V view;
    protected Gson gson = new Gson();
    protected ApiService apiService = ApiService.INSTANCE;

    public BasePresenter(V view) {
        this.view = view;
    }

    protected <T> void doSubscribe(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (view != null) view.hideLoading();
                })
                .subscribe(observer);
    }
}
