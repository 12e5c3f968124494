// Stand-in for the app's base framework (com.viterbi.common): the view side of a presenter.
package com.viterbi.common.base;

public interface I1I_2 {
    void showLoadingDialog();

    void hideLoading();
}
