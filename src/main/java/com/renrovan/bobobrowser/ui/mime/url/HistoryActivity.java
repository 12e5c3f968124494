/*
 * Shows the stored URL history and offers a menu to clear it. The history is kept in SPUtils as a
 * JSON array of strings under BrowserDefaults.urlHistoryKey. getData parses it into the adapter
 * and toggles the empty hint, and it runs both at startup and after clearing.
 */
package com.renrovan.bobobrowser.ui.mime.url;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgzkmbg.llq.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.bobobrowser.common.BrowserDefaults;
import com.renrovan.bobobrowser.databinding.ActivityHistoryBinding;
import com.renrovan.bobobrowser.ui.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity<ActivityHistoryBinding, BasePresenter> {

    HistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_history);
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }
    @Override
    public void initView() {
        binding.includeTop.toolbarTitle.setText("历史记录");
        // The toolbar edit button is shown with the more icon and opens the clear menu.
        binding.includeTop.toolbarEdit.setVisibility(View.VISIBLE);
        binding.includeTop.toolbarEdit.setImageResource(R.mipmap.aa_more);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        historyAdapter =new HistoryAdapter(this,new ArrayList<>(),R.layout.item_history);
        binding.recycler.setAdapter(historyAdapter);
        getData();
    }
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_edit:
                XPopup.Builder builder = new XPopup.Builder(this);
                // The menu has a single entry, so position and text are not inspected.
                builder.atView(v).asAttachList(new String[]{"清除记录"}, new int[]{R.mipmap.aa_sc}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Clearing writes the JSON "[]" instead of removing the key, so getData
                        // takes its parsing branch and the list-size check decides the hint.
                        SPUtils.getInstance().put(BrowserDefaults.urlHistoryKey, new Gson().toJson(new ArrayList<String>()));
                        // Reloading empties the adapter and shows the empty hint.
                        getData();
                    }
                }).show();
                break;
        }
    }
    private void getData() {
        // A missing key yields an empty string, which goes straight to the empty hint without
        // parsing.
        String urlHistory = SPUtils.getInstance().getString(BrowserDefaults.urlHistoryKey);
        if (!TextUtils.isEmpty(urlHistory)) {
            List<String> list = new Gson().fromJson(urlHistory, new TypeToken<List<String>>() {
            }.getType());
            historyAdapter.addAllAndClear(list);
            // a cleared history is stored as an empty list, which still needs the empty hint
            binding.tvEmpty.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        }else{
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
