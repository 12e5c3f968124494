/*
 * Lets the user pick a language and hands it back to the calling screen as an activity result. The
 * list is read from an asset JSON file and parsed into LanguageTypeBean entries shown in a
 * RecyclerView, and two shortcut views return Chinese or English without using the list. Every
 * choice sets RESULT_OK with a "data" and "type" extra and then finishes, while the back button
 * finishes with no result set, so the caller gets RESULT_CANCELED.
 */
package com.renrovan.bobobrowser.ui.mime.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.AssetsUtils;
import com.renrovan.bobobrowser.beans.LanguageTypeBean;
import com.renrovan.bobobrowser.databinding.ActivityLanguageListBinding;
import com.renrovan.bobobrowser.ui.adapter.LanguageAdapter;

import java.util.List;

/**
 * @description 语言选择页
 */
public class LanguageListActivity extends BaseActivity<ActivityLanguageListBinding, BasePresenter> {

    /**
     * Kept as a field so the click listener can fetch the clicked bean by position.
     */
    LanguageAdapter adapter;

    @Override
    public void bindEvent() {
        //返回
        binding.setOnClickListener(this);
    }

    @Override
    public void initView() {
        //获取语言列表
        String json = AssetsUtils.readString("baidu_language_type2.json", this);
        // The asset holds a JSON array that the TypeToken turns into a list of LanguageTypeBean.
        List<LanguageTypeBean> langlist = new Gson().fromJson(json, new TypeToken<List<LanguageTypeBean>>() {
        }.getType());
        adapter = new LanguageAdapter(this, langlist, R.layout.item_language_list);
        binding.includeTitle.toolbarTitle.setText("选择语言");
        binding.recycler.setLayoutManager(new LinearLayoutManager(LanguageListActivity.this, LinearLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(adapter);
        // Result contract shared with the zh/en shortcuts: "data" holds the chosen
        // LanguageTypeBean, "type" is 1, and the result code is RESULT_OK.
        adapter.setOnItemClickLitener((view, posi, item) -> {
            Intent intent = new Intent();
            // Sends the adapter's own bean for that position, carrying both code and name.
            intent.putExtra("data", adapter.getItem(posi));
            intent.putExtra("type", 1);
            setResult(RESULT_OK, intent);
            LanguageListActivity.this.finish();
        });
    }

    @Override
    public void onClickCallback(View v) {
        // Back, Chinese and English shortcuts are handled here; list rows are handled by the
        // adapter listener.
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_zh:
                //中文
                LanguageTypeBean langZH = new LanguageTypeBean();
                // Shortcut beans are built by hand with just a code and a display name, following
                // the same contract as list rows.
                langZH.setCode("zh");
                langZH.setName("中文");
                Intent intent = new Intent();
                intent.putExtra("data", langZH);
                intent.putExtra("type", 1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_en:
                //英文
                LanguageTypeBean langEN = new LanguageTypeBean();
                langEN.setCode("en");
                langEN.setName("英文");
                Intent intent2 = new Intent();
                intent2.putExtra("data", langEN);
                intent2.putExtra("type", 1);
                setResult(RESULT_OK, intent2);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the data-binding layout after the base onCreate.
        setDataBindingLayout(R.layout.activity_language_list);
    }
}
