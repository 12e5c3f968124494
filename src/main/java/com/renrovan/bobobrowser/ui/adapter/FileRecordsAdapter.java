/*
 * Binds file-record rows: name, a details line of date and size, a type icon, and a tool icon
 * whose taps go to the caller's BaseAdapterOnClick with position and entity. The icon comes from
 * the MIME type first and from a file-suffix table only for non-media types.
 */
package com.renrovan.bobobrowser.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;
import com.renrovan.bobobrowser.utils.VTBStringUtils;
import com.renrovan.bobobrowser.utils.VTBTimeUtils;

import java.util.List;

public class FileRecordsAdapter extends BaseRecylerAdapter<FileHandleEntity> {
    Context context;
    BaseAdapterOnClick baseAdapterOnClick;

    public FileRecordsAdapter(Context mContext, List<FileHandleEntity> datas, int layoutId, BaseAdapterOnClick baseAdapterOnClick) {
        super(mContext, datas, layoutId);
        this.context=mContext;
        this.baseAdapterOnClick=baseAdapterOnClick;
    }
    /**
     * Case-sensitive suffix test without the dot, first match wins: "a.xlsx" gives ic_xlsx,
     * "a.csv" gives ic_file.
     */
    private int getReson2(String path){

        if(path.endsWith("doc")){
            return R.mipmap.ic_doc;
        }else if(path.endsWith("txt")){
            return R.mipmap.ic_txt;
        }else if(path.endsWith("pdf")){
            return R.mipmap.ic_pdf;
        }else if(path.endsWith("xlsx")){
            return R.mipmap.ic_xlsx;
        }else if(path.endsWith("docx")){
            return R.mipmap.ic_doc;
        }else if(path.endsWith("pptx")){
            return R.mipmap.ic_pptx;
        }else {
            return R.mipmap.ic_file;

        }


    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
    FileHandleEntity fileHandleEntity = mDatas.get(position);
       holder.setText(R.id.tv_name,fileHandleEntity.getFileName());

        String fileSize;
        // Any exception from the byte-to-KB conversion is logged and the row shows "0KB" instead
        // of failing the bind.
        try {
            fileSize = VTBStringUtils.bytes2kb(fileHandleEntity.getSize());
        } catch (Exception e) {
            e.printStackTrace();
            fileSize = "0KB";
        }
        // Shown as the date in yyyy-MM-dd, two spaces, then the size text.
        holder.setText(R.id.tv_details, VTBTimeUtils.formatDateTime(fileHandleEntity.getDateAddedTime(),"yyyy-MM-dd") +  "  " +fileSize);

        String mineType = fileHandleEntity.getMineType();
        if(!TextUtils.isEmpty(mineType)){
            // Images and videos are drawn from the file at getPath; audio gets a fixed icon.
            if(mineType.startsWith("video")||mineType.startsWith("image")){
               Glide.with(context).load(fileHandleEntity.getPath()).into(holder.getImageView(R.id.iv_image));
            }else if(mineType.startsWith("audio")){

             holder.getImageView(R.id.iv_image).setImageResource(R.mipmap.ic_audio);
            }else {
         int  reson=getReson2(fileHandleEntity.getRealPath());
            holder.getImageView(R.id.iv_image).setImageResource(reson);

            }
        }else{
      // With no MIME type the generic icon is shown directly, without consulting the suffix table.
      holder.getImageView(R.id.iv_image).setImageResource(R.mipmap.ic_file);

        }

        holder.getImageView(R.id.iv_tool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound.
                baseAdapterOnClick.onItemClick(v,position,fileHandleEntity);
            }
        });

    }


}
