// Stand-in for the app's base framework (com.viterbi.common): another name for the row click callback.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface IL1Iii_2<T> extends BaseAdapterOnClick<T> {
    void IL1Iii(View view, int position, T data);

    @Override
    default void onItemClick(View view, int position, T data) {
        IL1Iii(view, position, data);
    }
}
