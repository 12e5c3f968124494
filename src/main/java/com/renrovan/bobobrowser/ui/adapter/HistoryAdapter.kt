/*
 * Shows a list of strings, one per row, by writing each position's string into the tv_text view of
 * the row layout it was given.
 */
package com.renrovan.bobobrowser.ui.adapter

import android.content.Context
import com.lgzkmbg.llq.R
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder

class HistoryAdapter(context: Context, list: MutableList<String>, layoutId: Int) :
    BaseRecylerAdapter<String>(context, list, layoutId) {
    /**
     * Does nothing when the holder is null.
     */
    override fun convert(holder: MyRecylerViewHolder?, position: Int) {
       holder?.setText(R.id.tv_text,mDatas.get(position))
    }
}
