// Stand-in for the app's base framework (com.viterbi.common): the observer that receives the parsed JSON.
package com.viterbi.common.network;

import com.viterbi.common.exception.ApiException;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserver implements Observer<Object> {
    public abstract void onSuccess(Object result);

    public void onError(ApiException exception) {
        onFailure(exception);
    }

    public void onFailure(ApiException exception) {
        LogUtil.d("BaseObserver", exception.getCode() + " " + exception.getMessage());
        ToastUtil.show(exception.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiException.handle(e));
    }

    @Override
    public void onComplete() {
    }
}
