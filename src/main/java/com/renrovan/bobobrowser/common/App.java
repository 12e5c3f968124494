package com.renrovan.bobobrowser.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

/**
 * The application class: the page addresses and channel the consent and settings pages pass on.
 */
public class App extends VTBApplication {
    public static final String termsOfServiceUrl = "https://www.example.com/bobobrowser/terms.html";
    public static final String privacyPolicyUrl = "https://www.example.com/bobobrowser/privacy.html";
    public static final String channelName = "default";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
