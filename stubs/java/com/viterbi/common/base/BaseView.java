// Stand-in for the app's base framework (com.viterbi.common): another name for the view interface.
package com.viterbi.common.base;

public interface BaseView extends I1I_2 {
}
