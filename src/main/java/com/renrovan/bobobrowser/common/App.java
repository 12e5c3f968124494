package com.renrovan.bobobrowser.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The application class: the page addresses and channel the consent and settings pages pass on.
 */
public class App extends VTBApplication {
    public static String termsOfServiceUrl = "https://www.example.com/bobobrowser/terms.html";
    public static String privacyPolicyUrl = "https://www.example.com/bobobrowser/privacy.html";
    public static String channelName = "default";
}
