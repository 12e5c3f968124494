// Stand-in for the app's base framework (com.viterbi.common): another name for the folder helper.
package com.viterbi.common.utils;

public class StorageUtils extends PathUtil {
}
