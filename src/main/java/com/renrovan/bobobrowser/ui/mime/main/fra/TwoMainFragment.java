/*
 * Shows the shelf page: a horizontal strip of up to five recent local books and a vertical list of
 * up to five books stamped with the current month. Both lists are reloaded from LocalBookDao on
 * every resume. Tapping a month-list entry stores it in item and opens the text reader with its
 * file path. When the reader returns RESULT_OK with data, its "result" string becomes the book's
 * progress, the current month becomes its stamp, and the row is updated for the next getData. The
 * header links and the add tile open the month, shelf and add-book screens.
 */
package com.renrovan.bobobrowser.ui.mime.main.fra;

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
import com.viterbi.basecore.ShowType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ItemClickListener;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.dao.LocalBookDao;
import com.renrovan.bobobrowser.databinding.FraMain02Binding;
import com.renrovan.bobobrowser.entitys.LocalBookEntity;
import com.renrovan.bobobrowser.ui.adapter.MonthReadAdapter;
import com.renrovan.bobobrowser.ui.adapter.MyLocalBookAdapter;
import com.renrovan.bobobrowser.ui.mime.read.AddBookActivity;
import com.renrovan.bobobrowser.ui.mime.read.MonthReadActivity;
import com.renrovan.bobobrowser.ui.mime.read.MyShelfActivity;
import com.renrovan.bobobrowser.utils.DimenUtil;
import com.renrovan.bobobrowser.utils.VTBTimeUtils;
import com.renrovan.bobobrowser.widget.view.HorizontalSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 功能：我的书架
 */
public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {


    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void bindEvent() {
        // The layout's click variable sends every bound view to onClickCallback, which picks the
        // action by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL
                , false));
        // Both adapters start with empty lists; getData fills them on each resume.
        myLocalBookAdapter = new MyLocalBookAdapter(requireContext(),
                new ArrayList<>(), R.layout.item_my_local_book);
        binding.recycler.setAdapter(myLocalBookAdapter);
        // Adds spacing between the horizontal cards, sized from 18 through DimenUtil.dp2px.
        binding.recycler.addItemDecoration(new HorizontalSpacingItemDecoration(DimenUtil.dp2px(requireContext(), 18)));

        binding.readRecycle.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        monthReadAdapter = new MonthReadAdapter(requireContext(),
                new ArrayList<>(), R.layout.item_month_read, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object itemData) {
                // Kept in the field rather than a local, because the launcher callback later needs
                // this same entity to write progress back.
                item = monthReadAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("FilePath", item.getFilePath());
                intent.setClass(mContext, HwTxtPlayActivity.class);
                // Launching through the registered launcher, not startActivity, is what routes the
                // reader's answer to the callback below.
                launcher.launch(intent);
            }
        });
        binding.readRecycle.setAdapter(monthReadAdapter);
        // getData in onResume reads this field, so it must be set before the first resume.
        localBookDao = DatabaseManager.getInstance(requireContext()).getLocalBookDao();
        BaseCoreManager.getInstance().showInContainer(getActivity(),
                binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_more_read:
                skipAct(MonthReadActivity.class);
                break;

            case R.id.tv_more:
                skipAct(MyShelfActivity.class);
                break;


            case R.id.ll_add:
                skipAct(AddBookActivity.class);
                break;
        }
    }

    /**
     * Book last opened from the month list; null until a row is tapped or a saved copy is
     * restored.
     */
    LocalBookEntity item;

    /** The book being read is kept with the page, so the reader's answer finds it after a rebuild. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) item = (LocalBookEntity) savedInstanceState.getSerializable("item");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("item", item);
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    // The reader's progress comes back as a string under "result" and replaces the
                    // stored value as is.
                    String progress = result.getData().getStringExtra("result");
                    item.setProgress(progress);

                    // Uses the same year-month pattern as getData, so stamping the book here is
                    // what places it in this month's list.
                    String format = VTBTimeUtils.dateToStrOnPattern(Calendar.getInstance().getTime(), "yyyy年MM月");
                    item.setAddTime(format);
                    localBookDao.update(item);
                }
            }
        }
    });

    @Override
    public void onResume() {
        super.onResume();
        getData();

        BaseCoreManager.getInstance().showForType(getActivity(),
                ShowType.ON_RESUME);
    }

    MyLocalBookAdapter myLocalBookAdapter;
    MonthReadAdapter monthReadAdapter;
    LocalBookDao localBookDao;

    private void getData() {
        // Month key: the date formatted to year and month only, so every day of one month gives
        // the same string, matching the stamp the reader callback writes.
        String format = VTBTimeUtils.dateToStrOnPattern(Calendar.getInstance().getTime(), "yyyy年MM月");
        // At most five of this month's books; addAllAndClear replaces the previous contents rather
        // than appending.
        List<LocalBookEntity> data = localBookDao.getByTimeLimit(format, 5);
        monthReadAdapter.addAllAndClear(data);

        List<LocalBookEntity> recent = localBookDao.getRecent(5);
        myLocalBookAdapter.addAllAndClear(recent);
        // The empty placeholder follows the recent list only; the month list has none of its own
        // here.
        if (CollectionUtils.isNotEmpty(recent)) {
            binding.llEmpty.setVisibility(View.GONE);
        } else {
            binding.llEmpty.setVisibility(View.VISIBLE);
        }

    }

    public void getData2() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }
}
