// Stand-in for the app's base framework (com.viterbi.common): another name for the toast helper.
package com.viterbi.common.utils;

public class ToastUtils extends ToastUtil {
}
