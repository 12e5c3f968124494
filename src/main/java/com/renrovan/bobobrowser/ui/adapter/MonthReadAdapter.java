/*
 * Shows books with a Glide-loaded cover, a title, the stored progress text and a progress bar, and
 * hands taps on the read button to the caller's BaseAdapterOnClick with position and entity.
 */
package com.renrovan.bobobrowser.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.renrovan.bobobrowser.entitys.LocalBookEntity;

import java.util.List;

public class MonthReadAdapter extends BaseRecylerAdapter<LocalBookEntity> {
    Context context;
    BaseAdapterOnClick adapterOnClick;

    public MonthReadAdapter(Context mContext, List<LocalBookEntity> datas, int layoutId, BaseAdapterOnClick adapterOnClick) {
        super(mContext, datas, layoutId);
        this.context=mContext;
        this.adapterOnClick=adapterOnClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        LocalBookEntity localBookEntity = mDatas.get(position);
        Glide.with(context).load(localBookEntity.getImagePath())
                .into(holder.getImageView(R.id.iv_image));
        holder.setText(R.id.tv_title,localBookEntity.getName());
        String progress = localBookEntity.getProgress();
        // numeric value for the bar; the label keeps the stored text
        String value;
        if(!TextUtils.isEmpty(progress)){
            // Removes every percent sign so the text can be parsed: "37.6%" becomes "37.6".
            value= progress.replace("%", "");
        }else{
            value="0";
        }
        holder.setText(R.id.tv_progress,progress);
        try{
            // Rounded to the nearest whole number, so "37.6" sets the bar to 38; text that is not
            // a number, such as "abc", is caught below and sets the bar to 0.
            int p = Math.round(Float.parseFloat(value));
            ((ProgressBar) holder.getView(R.id.progress)).setProgress(p);
        }catch (Exception e){
            ((ProgressBar)holder.getView(R.id.progress)).setProgress(0);

        }

        holder.getView(R.id.tv_to_read).setOnClickListener(v ->{
            // position is the index captured when the row was bound.
            adapterOnClick.onItemClick(v,position,localBookEntity);
        });

    }
}
