/*
 * Collects a name and an address from two inputs, stores them as a UrlEntity through the
 * database's URL DAO, and closes the screen; the back button closes without saving.
 */
package com.renrovan.bobobrowser.ui.mime.url;

import android.os.Bundle;
import android.view.View;

import com.lgzkmbg.llq.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtil;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.databinding.ActivityAddUrlBinding;
import com.renrovan.bobobrowser.entitys.UrlEntity;

public class AddUrlActivity extends BaseActivity<ActivityAddUrlBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_add_url);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void initView() {
        binding.includeTop.toolbarTitle.setText("自定义网址");
        CoreManager.getInstance().showInContainer(this, binding.container);
        CoreManager.getInstance().showForActivity(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_add:
                String name = binding.inputName.getText().toString().trim();
                String path = binding.inputPath.getText().toString().trim();
                if (!path.startsWith("http")) {
                    ToastUtil.show("请输入一个正确格式");
                    return;
                }
                UrlEntity entity = new UrlEntity();
                entity.setName(name);
                entity.setPath(path);
                // The insert is called directly in the click handler, before the toast and finish.
                DatabaseManager.getInstance(this).getUrlDao().insert(entity);
                ToastUtil.show("添加成功");
                finish();
                break;
        }
    }
}
