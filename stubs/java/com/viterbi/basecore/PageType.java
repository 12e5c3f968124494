// Stand-in for the app's ad service (com.viterbi.basecore): the pages it is told about.
package com.viterbi.basecore;

public enum PageType {HOME, IDENTIFY, FOUR_MAIN, MINE}
