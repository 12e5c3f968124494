/*
 * Binds file entries into list rows that show the name, date and size, and tracks one selected row
 * whose more-icon is drawn as selected. Tapping a row's icon moves the selection to that row.
 */
package com.renrovan.bobobrowser.ui.adapter;

import android.content.Context;
import android.view.View;

import com.kathline.library.content.ZFileBean;
import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ZipAdmAdapter extends BaseRecylerAdapter<ZFileBean> {

    /**
     * A value of -1 means no row is selected.
     */
    int select = -1;

    public ZipAdmAdapter(Context context, List<ZFileBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setImageResource(R.id.iv_icon, R.mipmap.aa_sy_pdf);
        holder.setText(R.id.tv_name,mDatas.get(position).getFileName());
        holder.setText(R.id.tv_01,mDatas.get(position).getDate()+"    "+mDatas.get(position).getSize());
        holder.getImageView(R.id.iv_more).setSelected(select == position);
        holder.getImageView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(position);
            }
        });
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        // The old and new rows are both redrawn, so the previous row clears its selected state and
        // the new one shows it.
        this.notifyItemChanged(this.select);
        this.select = select;
        this.notifyItemChanged(select);
    }
}
