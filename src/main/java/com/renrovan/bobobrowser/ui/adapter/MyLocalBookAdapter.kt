/*
 * Binds local books to rows: a cover loaded with Glide from imagePath, the book name as the title,
 * and a read-progress label.
 */
package com.renrovan.bobobrowser.ui.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.lgzkmbg.llq.R
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder
import com.renrovan.bobobrowser.entitys.LocalBookEntity

class MyLocalBookAdapter(context: Context, list: List<LocalBookEntity>, layoutId: Int) :
    BaseRecylerAdapter<LocalBookEntity>(context, list, layoutId) {
    override fun convert(holder: MyRecylerViewHolder?, position: Int) {
        val localBookEntity = mDatas.get(position)
        val context = holder?.itemView?.context
        // Returning here also skips the title and the progress, because both are set after the
        // cover.
        if (context==null) return
        Glide.with(context).load(localBookEntity.imagePath).into(holder!!.getImageView(R.id.iv_image))
        // The title is the entity's name field.
        holder.setText(R.id.tv_title,localBookEntity.name)
        // Progress is stored as a percentage ("42%", or "0" before the first read), so it shows
        // 已读42% or 已读0%.
        holder.setText(R.id.tv_progress,"已读"+localBookEntity.progress.removeSuffix("%")+"%")
    }
}
