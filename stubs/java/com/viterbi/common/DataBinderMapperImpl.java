// Stand-in for the app's base framework (com.viterbi.common): its data binding mapper, which holds no layouts.
package com.viterbi.common;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
