// Stand-in for the app's base framework (com.viterbi.common): another name for the toast helper.
package com.viterbi.common.util;

public class ToastUtil extends com.viterbi.common.utils.ToastUtil {
}
