/*
 * Shows the image from the "path" extra above one text block per recognition result; the results
 * are decoded from the "text" JSON that CameraActivity.showResult passes in. Each block holds the
 * result's name and, on the next line, the description from its BaikeInfo.
 */
package com.renrovan.bobobrowser.ui.mime.scan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.bobobrowser.beans.ImageRecognitionBean;
import com.renrovan.bobobrowser.databinding.ActivityDiscernContentBinding;
import com.renrovan.bobobrowser.utils.StringConverter;

import java.util.List;

public class DiscernContentActivity extends BaseActivity<ActivityDiscernContentBinding, BasePresenter> {

    @Override
    public void initView() {
        binding.include.toolbarTitle.setText("识别内容");
        Bundle bundle = getIntent().getExtras();
        String json = bundle.getString("text");
        String filePath = bundle.getString("path");
        // Glide loads the image asynchronously, while the text views are added straight away in
        // result order.
        List<ImageRecognitionBean> scanningList = StringConverter.toResultList(json);
        Glide.with(this).load(filePath).into(binding.ivImage);
        for (ImageRecognitionBean item : scanningList) {
            String text=item.getName()+"\n"+item.getBaikeInfo().getDescription();
            binding.llContent.addView(createTextView(text));
        }

    }

    /**
     * Dark grey text with 5dp of extra line spacing. Each view gets its own layout params from
     * getLayoutParams.
     */
    private TextView createTextView(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setLineSpacing(SizeUtils.dp2px(5), 1.0f);
        tv.setLayoutParams(getLayoutParams());
        return tv;
    }

    private LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width, with 16dp above and below each block, so adjacent blocks are 32dp apart.
        layoutParams.setMargins(0, SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16));

        return layoutParams;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the toolbar back button has an action.
        if (v.getId() == R.id.toolbar_back) {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_discern_content);
    }
}
