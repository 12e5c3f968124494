// Stand-in for the app's base framework (com.viterbi.common): the presenter interface.
package com.viterbi.common.base;

public interface IBasePresenter {
}
