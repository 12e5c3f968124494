// Stand-in for the app's base framework (com.viterbi.common): another name for the presenter.
package com.viterbi.common.base;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public class BaseCommonPresenter<V extends I1I_2> extends BasePresenter<V> {
    public BaseCommonPresenter(V view) {
        super(view);
    }

    protected <T> void request(Observable<T> observable, Observer<? super T> observer) {
        doSubscribe(observable, observer);
    }
}
