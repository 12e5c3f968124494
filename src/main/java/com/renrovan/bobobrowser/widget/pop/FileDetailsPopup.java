/*
 * Shows a sheet anchored to the bottom with the details of one stored file record: icon, name,
 * size, folder path and the date it was added. Each showDetails call inflates a fresh layout and
 * PopupWindow into the fields inherited from BasePopup, runs initPopup, shows the window and then
 * fills the views. The view lookups therefore rely on contentView having just been set.
 */
package com.renrovan.bobobrowser.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lgzkmbg.llq.R;
import com.viterbi.common.widget.popup.BasePopup;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;
import com.renrovan.bobobrowser.utils.VTBStringUtils;
import com.renrovan.bobobrowser.utils.VTBTimeUtils;

import java.util.regex.Pattern;

/**
 * 文件详情弹窗
 */
public class FileDetailsPopup extends BasePopup {

    public FileDetailsPopup(Activity context) {
        this.activity = context;
    }

    public void showDetails(View parent, final FileHandleEntity dataDTO) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_word_details, null, false);
        // Full width and content height; the last argument makes the window focusable so it can
        // take input focus.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initPopup();

        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        ImageView iv_head_pic = contentView.findViewById(R.id.iv_icon);
        ImageView iv_more = contentView.findViewById(R.id.iv_more);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        TextView tv_01 = contentView.findViewById(R.id.tv_01);
        TextView tv_name_02 = contentView.findViewById(R.id.tv_name_02);
        TextView tv_02 = contentView.findViewById(R.id.tv_02);
        TextView tv_03 = contentView.findViewById(R.id.tv_03);
        TextView tv_04 = contentView.findViewById(R.id.tv_04);

        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // The more icon closes the sheet rather than opening a menu.
                popupWindow.dismiss();
            }
        });
        //图标
        iv_head_pic.setImageResource(R.mipmap.ic_10);
        //文件名
        tv_name.setText(dataDTO.getFileName());
        // The name is shown twice, in the header and in the detail rows. The path row removes the
        // trailing file name from the path: "/sdcard/a.zip" with name "a.zip" shows "/sdcard/".
        tv_name_02.setText(dataDTO.getFileName());
        //添加日期
        tv_04.setText(VTBTimeUtils.formatDateTime(dataDTO.getDateAddedTime()));
        //路径
        tv_02.setText(dataDTO.getPath().replaceFirst(Pattern.quote(dataDTO.getFileName()) + "$", ""));
        // bytes2kb may throw for a size it cannot format; both size rows then fall back to "0kb".
        // tv_01 and tv_03 always show the same text.
        try {
            String kb = VTBStringUtils.bytes2kb(dataDTO.getSize());
            tv_01.setText(kb);
            tv_03.setText(kb);
        } catch (Exception e) {
            e.printStackTrace();
            tv_01.setText("0kb");
            tv_03.setText("0kb");
        }
    }
}
