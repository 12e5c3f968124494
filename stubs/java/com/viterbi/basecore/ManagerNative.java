// Stand-in for the app's ad service (com.viterbi.basecore): another name for CoreManager.
package com.viterbi.basecore;

public final class ManagerNative {
    public static CoreManager getInstance() {
        return CoreManager.getInstance();
    }
}
