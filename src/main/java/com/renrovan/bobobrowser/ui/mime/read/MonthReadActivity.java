/*
 * Shows every book stamped with the current month and reloads from LocalBookDao on each resume,
 * with no five-item cap. Tapping a row keeps the entity in item and opens the text reader with its
 * path through the result launcher. A RESULT_OK answer with data writes the returned progress and
 * the current month back to that row. item is restored in onCreate before the layout is set, so
 * the callback can still reach the book after the activity is rebuilt.
 */
package com.renrovan.bobobrowser.ui.mime.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bifan.txtreaderlib.ui.HwTxtPlayActivity;
import com.blankj.utilcode.util.CollectionUtils;
import com.lgzkmbg.llq.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.dao.LocalBookDao;
import com.renrovan.bobobrowser.databinding.ActivityMonthReadBinding;
import com.renrovan.bobobrowser.entitys.LocalBookEntity;
import com.renrovan.bobobrowser.ui.adapter.MonthReadAdapter;
import com.renrovan.bobobrowser.utils.VTBTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功能：月读
 */
public class MonthReadActivity extends BaseActivity<ActivityMonthReadBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) item = (LocalBookEntity) savedInstanceState.getSerializable("item");
        setDataBindingLayout(R.layout.activity_month_read);
    }

    @Override
    public void bindEvent() {
        // Routes bound clicks to onClickCallback, where only the toolbar back button acts.
        binding.setOnClickListener(this::onClickCallback);
    }

    MonthReadAdapter adapter;

    @Override
    public void initView() {
        binding.includeTitle.toolbarTitle.setText("本月已读书籍");
        adapter = new MonthReadAdapter(this, new ArrayList<>(), R.layout.item_month_read
                , new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object itemData) {
                // Stored in the field so the launcher callback can update this same entity when
                // the reader returns.
                item = adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("FilePath", item.getFilePath());
                intent.setClass(mContext, HwTxtPlayActivity.class);
                launcher.launch(intent);
            }
        });
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(adapter);
        localBookDao = DatabaseManager.getInstance(this).getLocalBookDao();
        BaseCoreManager.getInstance().showOnActivity(this);
    }
    LocalBookEntity item;

    /** The book being read is kept with the screen, so the reader's answer finds it after a rebuild. */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("item", item);
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    // The returned "result" string replaces the progress as is.
                    String progress = result.getData().getStringExtra("result");
                    item.setProgress(progress);

                    // Stamping the current month keeps the book in getByTime's results for this
                    // month's key.
                    String format = VTBTimeUtils.dateToStrOnPattern(Calendar.getInstance().getTime(), "yyyy年MM月");
                    item.setAddTime(format);
                    localBookDao.update(item);
                }
            }
        }
    });

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    LocalBookDao localBookDao;

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // Year-month key: every day in the same month yields the same string, matching the stamp
        // the reader callback writes.
        String format = VTBTimeUtils.dateToStrOnPattern(Calendar.getInstance().getTime(), "yyyy年MM月");
        List<LocalBookEntity> data = localBookDao.getByTime(format);
        adapter.addAllAndClear(data);
        // A null or empty result shows the empty placeholder; any row hides it.
        if (CollectionUtils.isNotEmpty(data)) {
            binding.includeEmpty.getRoot().setVisibility(View.GONE);
        } else {
            binding.includeEmpty.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
