/*
 * Lists WordItem document entries with name, last-modified time, formatted size and an icon chosen
 * from the item's type string.
 */
package com.renrovan.bobobrowser.ui.adapter;

import android.content.Context;

import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.bobobrowser.entitys.WordItem;
import com.renrovan.bobobrowser.utils.VTBStringUtils;
import com.renrovan.bobobrowser.utils.VTBTimeUtils;

import java.util.List;

public class LocalFileAdapter extends BaseRecylerAdapter<WordItem> {
    private Context context;

    public LocalFileAdapter(Context context, List<WordItem> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The layout reuses ids named for audio rows: ad_artist carries the modified time and
        // ad_duration the file size.
        holder.setText(R.id.ad_name,mDatas.get(position).getName());
        holder.setText(R.id.ad_artist, VTBTimeUtils.formatDateTime(mDatas.get(position).getLastModified()));
        holder.setText(R.id.ad_duration,VTBStringUtils.generatorFileSizeStrValue(mDatas.get(position).getSize()));
        // Must not be null: a switch on a null String throws NullPointerException before any case
        // is tested.
        String type = mDatas.get(position).getType();
        // Cases compare the whole type exactly and case-sensitively with no dot: "pdf" maps to
        // ic_pdf, while "PDF", ".pdf" or "ppt" fall to the default ic_file; doc and docx share
        // ic_doc.
        switch (type){
            case "txt":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_txt);
                break;
            case "docx":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_doc);
                break;
            case "doc":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_doc);
                break;
            case "pdf":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_pdf);
                break;
            case "xlsx":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_xlsx);
                break;
            case "pptx":
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_pptx);
                break;
            default:
                holder.getImageView(R.id.ad_image).setImageResource(R.mipmap.ic_file);
                break;
        }
    }
}
