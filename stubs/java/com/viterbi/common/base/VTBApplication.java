// Stand-in for the app's base framework (com.viterbi.common): the application base, which knows the running app and its activities.
package com.viterbi.common.base;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;

public class VTBApplication extends Application {
    private static VTBApplication instance;

    public VTBApplication() {
        instance = this;
    }

    public static VTBApplication getInstance() {
        return instance;
    }

    public void onPrivacyAgreed() {
    }

    public void onPrivacyRefused() {
        ActivityUtils.finishAllActivities();
    }
}
