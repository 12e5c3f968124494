/*
 * Presenter for the launch screen: when it is told that permissions are granted, it asks its view,
 * held by the base presenter, to open the main screen.
 */
package com.renrovan.bobobrowser.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public class LauncherPresenterImpl extends BasePresenter<LauncherView> implements LauncherPresenter {

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void onPermissionsGranted() {
        view.toMain();
    }
}
