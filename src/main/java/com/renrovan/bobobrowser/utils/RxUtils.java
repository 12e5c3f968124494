/*
 * Supplies RxJava transformers for Observable, Completable and Maybe that run upstream work on the
 * IO scheduler and deliver results on the Android main thread. They also show and hide a loading
 * indicator on the given view around the subscription. All three are built the same way, and each
 * call also sets the static loadType to MultiStateView. A null view is allowed and just skips the
 * loading calls.
 */
package com.renrovan.bobobrowser.utils;

import com.viterbi.common.base.I1I_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.MaybeTransformer;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtils {

    /**
     * Two load-display constants, 0 and 1, for the static loadType field.
     */
    public interface httpLoad {
        int Dialog = 0;
        int MultiStateView = 1;
    }

    //默认使用 multiStateView
    public static int loadType = httpLoad.MultiStateView;


    /**
     * The first subscribeOn(io) is nearest the source, so the source runs on IO; the later
     * subscribeOn(mainThread) sets where the subscription passes doOnSubscribe, so
     * showLoadingDialog runs on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final I1I_2 view) {
        loadType = httpLoad.MultiStateView;
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        if(view != null){
                            view.showLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(view != null){
                            view.hideLoading();
                        }

                    }
                });
    }

    /**
     * Same chain as applySchedulers for a Completable, which carries only completion or error.
     */
    public static <T> CompletableTransformer applySchedulersFromCompletable(final I1I_2 view) {
        loadType = httpLoad.MultiStateView;
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        if(view != null){
                            view.showLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(view != null){
                            view.hideLoading();
                        }

                    }
                });
    }
    /**
     * Same chain for a Maybe, which ends with at most one value.
     */
    public static <T> MaybeTransformer<T, T> applySchedulersFromMaybe(final I1I_2 view) {
        loadType = httpLoad.MultiStateView;
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        if(view != null){
                            view.showLoadingDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(view != null){
                            view.hideLoading();
                        }

                    }
                });
    }

}
