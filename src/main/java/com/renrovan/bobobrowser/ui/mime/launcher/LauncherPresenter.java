/*
 * Presenter contract for the launch screen: continues startup once consent exists.
 */
package com.renrovan.bobobrowser.ui.mime.launcher;

import com.viterbi.common.base.IBasePresenter;

public interface LauncherPresenter extends IBasePresenter {
    void onPermissionsGranted();
}
