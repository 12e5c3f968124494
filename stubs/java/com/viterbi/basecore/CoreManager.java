// Stand-in for the app's ad service (com.viterbi.basecore): shows no ad, runs each callback at once, keeps the personalised setting.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public interface OnInitListener {
        void onComplete();
    }

    public interface OnSplashListener {
        void onFinish();
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel, OnInitListener listener) {
        listener.onComplete();
    }

    public void showSplash(Activity activity, ViewGroup container, OnSplashListener listener) {
        listener.onFinish();
    }

    public boolean isSplashShowing() {
        return false;
    }

    public void runAfterShow(Activity activity, BaseCoreManager.ShowCallback callback) {
        callback.onDone();
    }

    public boolean isPersonalized(Context context) {
        return prefs(context).getBoolean("personalized", true);
    }

    public void setPersonalized(Context context, boolean personalized) {
        prefs(context).edit().putBoolean("personalized", personalized).apply();
    }

    public void onMainCreated(Activity activity) {
    }

    public void onPageResume(Activity activity, PageType page) {
    }

    public void attach(Activity activity, ViewGroup container) {
    }

    public void attachContainer(Activity activity, ViewGroup container) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void showForActivity(Activity activity) {
    }

    public void showOnActivity(Activity activity) {
    }

    public void showForType(Activity activity, ShowType type) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("vtb_core", Context.MODE_PRIVATE);
    }
}
