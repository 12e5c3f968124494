/*
 * Shows URL entries as an icon and a name, with a fixed placeholder image for the entry whose path
 * equals BrowserDefaults.dataEmptyKey.
 */
package com.renrovan.bobobrowser.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.bobobrowser.common.BrowserDefaults;
import com.renrovan.bobobrowser.entitys.UrlEntity;

import java.util.List;

public class UrlAdapter extends BaseRecylerAdapter<UrlEntity> {

Context context;

  public UrlAdapter(Context mContext, List<UrlEntity> datas, int layoutId) {
    super(mContext, datas, layoutId);
    this.context=mContext;
  }

  @Override
  public void convert(MyRecylerViewHolder holder, int position) {
    UrlEntity urlEntity = mDatas.get(position);
    // Calling equals on the constant keeps a null path from throwing; such an entry just takes the
    // Glide branch.
    if(BrowserDefaults.dataEmptyKey.equals(urlEntity.getPath())){
      holder.getImageView(R.id.iv_image).setImageResource(R.mipmap.aa_sy_zdy);
    }else{
      // The icon is looked up by entry name, and Glide shows ic_base_error if that load fails.
      Glide.with(context)
              .load(BrowserDefaults.iconResFor(urlEntity.getName())).error(R.drawable.ic_base_error).into(holder.getImageView(R.id.iv_image));
    }

    holder.setText(R.id.tv_name,urlEntity.getName());
  }
}
