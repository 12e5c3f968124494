/*
 * Shows shelf books as cover, title and read-progress label, with an optional choose mode that
 * displays a check icon on each row and allows one selected row at a time.
 */
package com.renrovan.bobobrowser.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.bobobrowser.entitys.LocalBookEntity;

import java.util.List;

public class ShelfAdapter extends BaseRecylerAdapter<LocalBookEntity> {
  Context context;
  boolean isChoose;
  int select = -1;
  public ShelfAdapter(Context mContext, List<LocalBookEntity> datas, int layoutId) {
    super(mContext, datas, layoutId);
    this.context=mContext;
  }

  @Override
  public void convert(MyRecylerViewHolder holder, int position) {
    LocalBookEntity localBookEntity = mDatas.get(position);
    Glide.with(context).load(localBookEntity.getImagePath())
            .into(holder.getImageView(R.id.iv_image));
    holder.setText(R.id.tv_title,localBookEntity.getName());
    holder.setText(R.id.tv_progress,"已读"+localBookEntity.getProgress());
    // Outside choose mode the check icon is hidden and no listener is set on it here.
    holder.getView(R.id.iv_choose).setVisibility(isChoose?View.VISIBLE:View.GONE);
    if(isChoose){
      holder.getImageView(R.id.iv_choose).setSelected(select==position);
      holder.getImageView(R.id.iv_choose).setOnClickListener(v -> setSelect(position));
    }


  }
  public int getSelect() {
    return select;
  }

  public  boolean isChoose() {
    return isChoose;
  }
  public  void setChoose(boolean choose) {
    isChoose = choose;
    // Full redraw so every visible row shows or hides its check icon.
    notifyDataSetChanged();
  }
  public  void setSelect(int select) {
    // Redrawing the previous row first clears its check, keeping at most one row selected; -1
    // means nothing was selected.
    if (this.select != -1) notifyItemChanged(this.select);

    this.select = select;
    notifyItemChanged(select);
  }
}
