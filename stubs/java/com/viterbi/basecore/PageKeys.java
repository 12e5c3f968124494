// Stand-in for the app's ad service (com.viterbi.basecore): other names for the pages.
package com.viterbi.basecore;

public final class PageKeys {
    public static final PageType FOUR_MAIN = PageType.FOUR_MAIN;
}
