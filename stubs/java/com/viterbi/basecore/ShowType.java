// Stand-in for the app's ad service (com.viterbi.basecore): when an ad would show.
package com.viterbi.basecore;

public enum ShowType {ON_RESUME}
