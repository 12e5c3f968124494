/*
 * Runs the browser home page. It shows a five-column grid of saved sites loaded through UrlDao,
 * with a custom tile at the end that opens AddUrlActivity, and a search box. A typed query or a
 * tapped site goes to performSearch, which opens it with an ACTION_VIEW intent, either as an
 * address or as a Baidu search, and then appends the raw text to a JSON history list kept in
 * SPUtils. urlAdapter and urlDao are created in initView, and bindEvent, addData and onResume all
 * depend on them.
 */
package com.renrovan.bobobrowser.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgzkmbg.llq.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.ToastUtil;
import com.renrovan.bobobrowser.common.BrowserDefaults;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.dao.UrlDao;
import com.renrovan.bobobrowser.databinding.FraMain01Binding;
import com.renrovan.bobobrowser.entitys.UrlEntity;
import com.renrovan.bobobrowser.ui.adapter.UrlAdapter;
import com.renrovan.bobobrowser.ui.mime.url.AddUrlActivity;
import com.renrovan.bobobrowser.ui.mime.url.HistoryActivity;
import com.renrovan.bobobrowser.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 浏览器页面
 */
public class OneMainFragment extends BaseFragment<FraMain01Binding, BasePresenter> {

    //常用网址
    UrlAdapter urlAdapter;
    UrlDao urlDao;


    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
            }
        }
    });
    //插入数据
    private void addData() {

        // Copies the DAO result so the placeholder is added to a separate list. The placeholder's
        // path is dataEmptyKey, which the click handler checks to tell it apart from real sites.
        List<UrlEntity> addList = new ArrayList<>(urlDao.getAll());
        Log.e("TAG", "addData: " + addList.size());
        UrlEntity urlEntity = new UrlEntity();
        urlEntity.setPath(BrowserDefaults.dataEmptyKey);
        urlEntity.setName("自定义");
        addList.add(urlEntity);
        // Replaces the adapter contents instead of appending, so repeated calls from onResume do
        // not duplicate tiles.
        urlAdapter.addAllAndClear(addList);
    }


    public static OneMainFragment newInstance() {
        OneMainFragment fragment = new OneMainFragment();
        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);


        binding.tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled here; returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchQuery = binding.tvSearch.getText().toString().trim();
                    performSearch(searchQuery);
                    return true;
                }
                return false;
            }
        });

        urlAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                UrlEntity item = urlAdapter.getItem(position);
                // The custom tile leads to the add screen, and any other tile is opened through
                // performSearch.
                if (BrowserDefaults.dataEmptyKey.equals(item.getPath())){
                    skipAct(AddUrlActivity.class);
                }else{
                    performSearch(item.getPath());
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.urlRecycle.setLayoutManager(new GridLayoutManager(requireContext(),5));
        urlAdapter = new UrlAdapter(requireContext(), new ArrayList<>(),R.layout.item_url);
        binding.urlRecycle.setAdapter(urlAdapter);
        urlDao = DatabaseManager.getInstance(requireContext()).getUrlDao();

        // Any stored value other than 1, including a missing key, counts as a first run. The
        // defaults are inserted once and the flag is set so that later launches skip the insert.
        if (SPUtils.getInstance().getInt("firstInit") == 1){
            addData();
        }else{
            urlDao.insertAll(BrowserDefaults.defaultUrls());
            SPUtils.getInstance().put("firstInit",1);
            addData();
        }


        CoreManager.getInstance().attachContainer(getActivity(),binding.container5);

    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_more) {
            skipAct(HistoryActivity.class);
        }

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the grid each time the page returns, so sites added in AddUrlActivity show up.
        addData();
        CoreManager.getInstance().onPageResume(getActivity(), com.viterbi.basecore.PageType.HOME);
    }

    private void performSearch(String query) {
        // Tile paths arrive untrimmed, but the search box text was trimmed by its caller, so input
        // made only of spaces stops here.
        if (TextUtils.isEmpty(query)) {
            ToastUtil.show("输入不能为空");
            return;
        }

        // Text that isUrl rejects is encoded into a Baidu query; for example, "cat food" becomes
        // wd=cat%20food.
        if (!VTBStringUtils.isUrl(query)) {
            // 百度搜索
            Intent searchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.baidu.com/s?wd=" + Uri.encode(query)));
            startActivity(searchIntent);
        } else {
            Intent searchIntent =  new Intent(Intent.ACTION_VIEW, Uri.parse(query));
            startActivity(searchIntent);
        }

        // History is stored as one JSON array string. An empty value starts a new list, and a null
        // result from Gson is replaced by an empty list.
        String urlHistory = SPUtils.getInstance().getString(BrowserDefaults.urlHistoryKey);
        List<String> data = new ArrayList<>();
        if (!TextUtils.isEmpty(urlHistory)) {
            data = new Gson().fromJson(urlHistory, new TypeToken<List<String>>() {
            }.getType());
        }

        if (data == null) {
            data = new ArrayList<>();
        }

        // Each search is appended at the end, newest last, even when it repeats an earlier entry.
        data.add(query);

        SPUtils.getInstance().put(BrowserDefaults.urlHistoryKey, new Gson().toJson(data));
    }




}
