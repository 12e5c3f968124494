/*
 * View contract for the launch screen; toMain begins the core-init, splash and hand-off sequence.
 */
package com.renrovan.bobobrowser.ui.mime.launcher;

import com.viterbi.common.base.IBaseView;

public interface LauncherView extends IBaseView {
    void toMain();
}
