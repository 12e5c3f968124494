/*
 * Binds file entries to rows showing a type icon, name, a date-and-size line and a tappable "more"
 * icon. convert picks the icon from the MIME type, falling back to a file-suffix table, and
 * forwards taps on the more icon to the caller's BaseAdapterOnClick with the row's position and
 * entity. setSelect flips one entry's choose flag, which the more icon shows as its selected
 * state.
 */
package com.renrovan.bobobrowser.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.kathline.library.util.ZFileUtil;
import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;
import com.renrovan.bobobrowser.utils.VTBTimeUtils;

import java.util.List;

public class File2Adapter extends BaseRecylerAdapter<FileHandleEntity> {
    /**
     * Last index passed to setSelect; -1 until the first call.
     */
    int select=-1;
    Context context;
    BaseAdapterOnClick baseAdapterOnClick;

    public File2Adapter(Context mContext, List<FileHandleEntity> datas, int layoutId, BaseAdapterOnClick baseAdapterOnClick) {
        super(mContext, datas, layoutId);
        this.context=mContext;
        this.baseAdapterOnClick=baseAdapterOnClick;
    }

    /**
     * Substring match tested in order, so the first hit wins; a path such as "/x/msword/a" gets
     * the doc icon without any .doc suffix.
     */
    private int getReson(String path){
        if(path.contains("doc")||path.contains("msword")){
            return R.mipmap.ic_doc;
        }else if(path.contains("txt")){
            return R.mipmap.ic_txt;
        }else if(path.contains("pdf")){
            return R.mipmap.ic_pdf;
        }else if(path.contains("xlsx")){
            return R.mipmap.ic_xlsx;
        }else if(path.contains("docx")){
            return R.mipmap.ic_doc;
        }else if(path.contains("pptx")){
            return R.mipmap.ic_pptx;
        }else {
            return R.mipmap.ic_file;

        }


    }
    /**
     * Suffix match, case-sensitive and without the dot: "a.pdf" gives ic_pdf, "A.PDF" and "a.zip"
     * give ic_file, and "a.docx" fails the "doc" test and reaches the "docx" branch.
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
        String mineType = fileHandleEntity.getMineType();
        int reson=0;
        if(!TextUtils.isEmpty(mineType)){
            // Images and videos use the file itself as a thumbnail via Glide, loaded from getPath
            // while the suffix table reads getRealPath.
            if(mineType.startsWith("video")||mineType.startsWith("image")){
                Glide.with(context).load(fileHandleEntity.getPath()).into(holder.getImageView(R.id.iv_icon));
            }else if(mineType.startsWith("audio")){
                holder.getImageView(R.id.iv_icon).setImageResource(R.mipmap.ic_audio);
            }else {
                reson=getReson2(fileHandleEntity.getRealPath());
                holder.getImageView(R.id.iv_icon).setImageResource(reson);

            }
        }else{
            // An empty or null MIME type still gets a suffix-based icon, unlike
            // FileRecordsAdapter, which shows the generic icon.
            reson=getReson2(fileHandleEntity.getRealPath());
            holder.getImageView(R.id.iv_icon).setImageResource(reson);

        }

        holder.setText(R.id.tv_name,fileHandleEntity.getFileName());

        String fileSize=ZFileUtil.getFileSize(fileHandleEntity.getSize());
      // Date formatted yyyy-MM-dd, then four spaces, then the human-readable size.
      holder.setText(R.id.tv_01, VTBTimeUtils.formatDateTime(fileHandleEntity.getDateAddedTime(),"yyyy-MM-dd")+ "    " +fileSize);
        holder.getImageView(R.id.iv_more).setSelected(fileHandleEntity.isChoose());
        holder.getImageView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseAdapterOnClick.onItemClick(v,position,fileHandleEntity);
            }
        });

    }

    public int getSelect() {
        return select;
    }

    /**
     * Only the given row is changed and redrawn; earlier chosen entries keep their flag, so
     * several rows can be marked at once.
     */
    public void setSelect(int select,boolean isChoose) {
        this.select = select;
        getItem(select).setChoose(isChoose);
        notifyItemChanged(select);
    }



}
