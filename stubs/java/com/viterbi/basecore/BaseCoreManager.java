// Stand-in for the app's ad service (com.viterbi.basecore): another name for CoreManager.
package com.viterbi.basecore;

public final class BaseCoreManager {
    public interface ShowCallback {
        void onDone();
    }

    public static CoreManager getInstance() {
        return CoreManager.getInstance();
    }
}
