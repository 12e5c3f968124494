/*
 * Shows the locally stored books as a three-column grid and reloads them from LocalBookDao on
 * every resume. Tapping a book opens the text reader through an activity-result launcher, and the
 * string the reader returns is saved as that book's progress along with a fresh year-month stamp.
 * A selection mode, toggled from the title bar, shows a bottom toolbar whose rename and delete
 * actions work on the adapter's selected book. The field item passes a book between these paths: a
 * click or edit sets it, and the reader callback or rename dialog later writes it back.
 */
package com.renrovan.bobobrowser.ui.mime.read;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bifan.txtreaderlib.ui.HwTxtPlayActivity;
import com.blankj.utilcode.util.CollectionUtils;
import com.lgzkmbg.llq.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.dao.LocalBookDao;
import com.renrovan.bobobrowser.databinding.ActivityMyShelfBinding;
import com.renrovan.bobobrowser.entitys.LocalBookEntity;
import com.renrovan.bobobrowser.ui.adapter.ShelfAdapter;
import com.renrovan.bobobrowser.utils.VTBTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyShelfActivity extends BaseActivity<ActivityMyShelfBinding, BasePresenter> {
    ShelfAdapter adapter;
    LocalBookDao localBookDao;
    /**
     * The book that the last open, rename or delete acted on. The reader callback and the rename
     * dialog update this object, so it must be set before either of them fires.
     */
    LocalBookEntity item;

    /** The book being read is kept with the screen, so the reader's answer finds it after a rebuild. */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("item", item);
    }
    private ActivityResultLauncher launcher;

    {
        // This is registered in an instance initializer, so it runs at construction, before the
        // activity starts, which is when registerForActivityResult must be called.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only an OK result that carries data updates the book; a back press or a
                // cancelled reader leaves the stored progress unchanged.
                if (result.getResultCode() == RESULT_OK) {
                    if (result.getData() != null) {
                            String data = result.getData().getStringExtra("result");
                        item.setProgress(data);
                        // The stamp keeps only the year and month, so two reads in the same month
                        // store the same addTime.
                        String format = "yyyy年MM月";
                        String addTime = VTBTimeUtils.dateToStrOnPattern(Calendar.getInstance().getTime(), format);
                        item.setAddTime(addTime);
                        // 修改时间事件显示修改时间
                        localBookDao.update(item);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr("我的书架");
        binding.includeTitle.tvTitle.setTextColor(getColor(R.color.colorBlack333));
        binding.includeTitle.ivTitleRight1.setImageResource(R.mipmap.ic_add_book);
        binding.includeTitle.ivTitleRight2.setImageResource(R.mipmap.aa_more);
        // The adapter starts empty; getData fills it on resume.
        adapter = new ShelfAdapter(this, new ArrayList<>(), R.layout.item_shelf);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(staggeredGridLayoutManager);
        binding.recycler.setAdapter(adapter);

        // 本地数据库
        localBookDao = DatabaseManager.getInstance(this).getLocalBookDao();
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // Remembered so the launcher callback knows which book the returned progress
                // belongs to.
                item = adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("FilePath", item.getFilePath());
                intent.setClass(mContext, HwTxtPlayActivity.class);
                launcher.launch(intent);
            }
        });

        CoreManager.getInstance().attach(this, binding.container);

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_right1: // 添加
                skipAct(AddBookActivity.class);
                break;
            // Selection mode and the bottom toolbar are toggled together, so the rename and delete
            // buttons are visible only while a selection can be made.
            case R.id.iv_title_right2:  // 切换选择模式
                adapter.setChoose(!adapter.isChoose());
                binding.bottomTool.setVisibility(adapter.isChoose() ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_rename: // 重命名
                handleEdit(0);
                break;
            case R.id.tv_del:
                handleEdit(1);
                break;
        }
    }


    /**
     * @param type 0:=重命名，1=删除
     */
    private void handleEdit(int type) {
        // These two guards turn rename and delete into no-ops unless selection mode is on and a
        // book is selected; -1 means no selection.
        if (!adapter.isChoose()) return;
        if (adapter.getSelect() == -1) return;
        item = adapter.getItem(adapter.getSelect());
        if (type == 0) {
            rename();
        } else {
            // After a delete the whole list is reloaded from the database, rather than the row
            // being removed in place.
            localBookDao.delete(item);
            getData();
        }
    }

    /**
     * 重命名
     */
    private void rename() {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.l丨Li1LL(false)
                .asInputConfirm("为该文件重新命名", "", "", "请输入内容", new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        // The typed text is stored as the new name, then the grid is reloaded so
                        // the new name appears.
                        item.setName(text);
                        localBookDao.update(item);
                        getData();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, R.layout.popup_input)
                .show();

    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Restores the book that was open before the activity was rebuilt, so a reader result that
        // arrives afterwards still has a target.
        if (bundle != null) item = (LocalBookEntity) bundle.getSerializable("item");
        setDataBindingLayout(R.layout.activity_my_shelf);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes books added in AddBookActivity, and progress written by the reader
        // callback, appear on return.
        getData();
    }

    private void getData() {
        List<LocalBookEntity> all = localBookDao.getAll();
        // The adapter's contents are replaced with the full query result; an empty result shows
        // the empty-shelf image instead.
        adapter.addAllAndClear(all);
        if (CollectionUtils.isNotEmpty(all)) {
            binding.ivEmpty.setVisibility(View.GONE);
        } else {
            binding.ivEmpty.setVisibility(View.VISIBLE);
        }
    }

}
