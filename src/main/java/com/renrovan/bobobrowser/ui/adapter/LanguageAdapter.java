/*
 * Shows LanguageTypeBean entries one per row as plain text labels.
 */
package com.renrovan.bobobrowser.ui.adapter;

import android.content.Context;

import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.bobobrowser.beans.LanguageTypeBean;

import java.util.List;

public class LanguageAdapter extends BaseRecylerAdapter<LanguageTypeBean> {
    public LanguageAdapter(Context mContext, List<LanguageTypeBean> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Each row binds only the bean's name to tv_text, with no click handling in this adapter.
        holder.setText(R.id.tv_text,mDatas.get(position).getName());


    }
}
