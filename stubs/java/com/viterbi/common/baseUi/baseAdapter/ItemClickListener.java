// Stand-in for the app's base framework (com.viterbi.common): another name for the row click callback.
package com.viterbi.common.baseUi.baseAdapter;

public interface ItemClickListener<T> extends BaseAdapterOnClick<T> {
}
