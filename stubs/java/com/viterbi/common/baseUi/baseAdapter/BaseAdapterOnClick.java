// Stand-in for the app's base framework (com.viterbi.common): the row click callback.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface BaseAdapterOnClick<T> {
    void onItemClick(View view, int position, T data);
}
