/*
 * Binds recognition records to rows: the record name, a details line, an image loaded from the
 * record's path, and a tool button that reports clicks to the callback passed in. The details come
 * from whichever of the image result list and the word list is non-null.
 */
package com.renrovan.bobobrowser.ui.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.lgzkmbg.llq.R
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder
import com.viterbi.common.baseUi.baseAdapter.IL1Iii_2
import com.renrovan.bobobrowser.entitys.OcrScanningEntity
import com.renrovan.bobobrowser.utils.VTBTimeUtils

class IdentifyRecordsAdapter(context: Context, list: List<OcrScanningEntity>, layoutId: Int,private val baseAdapterOnClick: IL1Iii_2<OcrScanningEntity>) :
    BaseRecylerAdapter<OcrScanningEntity>(context, list, layoutId) {
    override fun convert(holder: MyRecylerViewHolder?, position: Int) {
        val ocrScanningEntity = mDatas.get(position)
        holder?.setText(R.id.tv_name,ocrScanningEntity.name)
        // Image recognition record: details show the first result's description, else (also with
        // no results) the creation date as yyyy-MM-dd.
        if (ocrScanningEntity.result!=null){
            //图像识别
          val baikeInfo = ocrScanningEntity.result!!.firstOrNull()?.baikeInfo
          val  name= if (baikeInfo?.description!=null){
              baikeInfo.description
          }else{
              VTBTimeUtils.formatDateTime(ocrScanningEntity.createTime,"yyyy-MM-dd")
          }
          holder?.setText(R.id.tv_details,name)
        }
        // This check runs after the result branch, so when both lists are set the word text
        // replaces the result text.
        if (ocrScanningEntity.word!=null){
            //文字识别
          val  name=if (ocrScanningEntity.word!!.getOrNull(0)!=null){ ocrScanningEntity.word!![0]!!}else{VTBTimeUtils.formatDateTime(ocrScanningEntity.createTime,"yyyy-MM-dd")}
            holder?.setText(R.id.tv_details,name)
        }
        val context = holder?.itemView?.context
        // Without a context the row keeps its text but gets no image and no click listener.
        if (context==null) return
        Glide.with(context).load(ocrScanningEntity.path).into(holder!!.getImageView(R.id.iv_image))
        holder.getImageView(R.id.iv_tool).setOnClickListener {
            // The callback receives the clicked view, the position from this bind and the record.
            baseAdapterOnClick.IL1Iii(it,position, ocrScanningEntity)
        }
    }
}
