/*
 * Hosts five tabbed pages of media files that the user can pick for compression, and keeps the
 * picks in one static list that the pages change directly. Each page reports a pick through
 * result, which refreshes the confirm label with the shared count. Confirming opens a settings
 * popup. Its callback either opens a folder chooser, whose path goes back to the popup, or zips
 * the real paths of the picked files under the returned name. The shared list is emptied when the
 * screen is destroyed.
 */
package com.renrovan.bobobrowser.ui.mime.file;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kathline.library.content.ZFileContent;
import com.kathline.library.ui.dialog.ZFileSelectFolderDialog;
import com.lgzkmbg.llq.R;
import com.lxj.xpopup.XPopup;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.util.ToastUtil;
import com.renrovan.bobobrowser.callback.ResultCallback;
import com.renrovan.bobobrowser.databinding.ActivityFileBinding;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;
import com.renrovan.bobobrowser.utils.DimenUtil;
import com.renrovan.bobobrowser.utils.ZipUtil;
import com.renrovan.bobobrowser.widget.pop.ZipSetPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件
 */
public class FileActivity extends BaseActivity<ActivityFileBinding, BasePresenter> implements ResultCallback<Boolean> {

    private ViewPager2Adapter v2Adapter;
    /**
     * This is static so every page adds and removes its picks here without a reference to the
     * screen. Because onDestroy empties it, a new screen starts with no picks.
     */
    public static List<FileHandleEntity> chooseItem = new ArrayList<>();
    /**
     * One tag serves both the check for an earlier dialog and the showing of the new one.
     */
    private final String TAG = ZFileSelectFolderDialog.class.getSimpleName();
    ZFileSelectFolderDialog dialog;
    private TabLayoutMediator mMediator;
    ZipSetPopup zipSetPopup;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void initView() {
        binding.includeTitle.toolbarTitle.setText("压缩文件");
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast holds because onConfigureTab gives every tab a TextView as its custom
                // view. A selected tab gets white text on the blue shape, and onTabUnselected
                // restores dark text on the grey shape.
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(getResources().getColor(R.color.colorWhiteFFF, null));
                customView.setGravity(Gravity.CENTER);
                customView.setTextSize(16);
                customView.setBackgroundResource(R.drawable.shape_text_blue_7);
                customView.setPadding(DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5), DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5));
                tab.setCustomView(customView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(getResources().getColor(R.color.colorBlack333, null));
                customView.setGravity(Gravity.CENTER);
                customView.setTextSize(16);
                customView.setBackgroundResource(R.drawable.shape_f5_9);
                customView.setPadding(DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5), DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5));
                tab.setCustomView(customView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initZipPopup();

        setData();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // Without a pick there is nothing to zip, so the popup is not opened.
            if (chooseItem.size() == 0) {
                ToastUtil.show("没有选择文件");
                return;
            }
            openZipSetPopup();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_file);
    }

    /**
     * What every page reports to, also one that the system rebuilt. The count is always read from
     * the shared list, so it covers the picks from all tabs.
     */
    @Override
    public void result(Boolean b) {
        // With three files picked across the tabs, the label reads 开始压缩(3).
        binding.tvConfirm.setText("开始压缩(" + chooseItem.size() + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is static and would otherwise keep this screen's picks for the next one.
        chooseItem.clear();
    }

    public void openPhoneFolder() {
        // The dialog is checked under the same tag it is about to be shown with.
        ZFileContent.checkFragmentByTag(mContext, TAG);
        dialog = ZFileSelectFolderDialog.newInstance("压缩");
        dialog.setSelectFolderListener(new ZFileSelectFolderDialog.lu4e28Li1LL() {
            @Override
            public void invoke(String path) {
                // The chosen folder is handed back to the still-open popup as the destination.
                zipSetPopup.setFolderPath(path);
            }
        });
        dialog.show(getSupportFragmentManager(), TAG);
    }

    public void setData() {
        // The adapter is created and attached only once, so later calls reuse it.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 4 keeps the current page plus up to four neighbours alive, which covers
            // all five pages. Each page therefore loads its list once and keeps its checked rows
            // while switching tabs.
            binding.viewPager2.setOffscreenPageLimit(4);
            binding.viewPager2.setAdapter(v2Adapter);
        }
        // Pages are removed first so that a repeated call does not add a second set of five.
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.record_all));
        titles.add(getString(R.string.type_one));
        titles.add(getString(R.string.type_two));
        titles.add(getString(R.string.type_three));
        titles.add(getString(R.string.type_four));
        // Every page reports to this screen's result, so the label counts the picks from all tabs.
        v2Adapter.addFragment(new FileFragment(0, this));
        // The number is the media type passed to the file query. The tabs show types 0, 3, 1, 2, 4
        // in order and are matched to the titles by position.
        v2Adapter.addFragment(new FileFragment(3, this));
        v2Adapter.addFragment(new FileFragment(1, this));
        v2Adapter.addFragment(new FileFragment(2, this));
        v2Adapter.addFragment(new FileFragment(4, this));
        // An earlier mediator is detached before a new one is bound to the same tab layout and
        // pager.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The position indexes the title list built above, so titles and pages must stay
                // in the same order.
                String title = titles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(title);
                textView.setTextColor(getResources().getColor(R.color.colorBlack333, null));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16);
                textView.setBackgroundResource(R.drawable.shape_f5_9);
                textView.setPadding(DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5), DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5));
                tab.setCustomView(textView);
            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    private void initZipPopup() {
        zipSetPopup = new ZipSetPopup(this, new ResultCallback<String>() {
            @Override
            public void result(String b) {
                // The popup sends "1" to ask for a folder. Any other string is taken as the
                // archive name.
                if ("1".equals(b)) {
                    openPhoneFolder();
                } else {
                    handleFile(b);
                }
            }
        });
        zipSetPopup.setShowEnd(true);
    }

    private void handleFile(String zipName) {
        List<String> paths = new ArrayList<>();
        for (FileHandleEntity fileHandleEntity : chooseItem) {
            paths.add(fileHandleEntity.getRealPath());
        }
        // The extension is appended here, so a returned name of photos becomes photos.zip.
        ZipUtil.zipFile(mContext, paths, zipName + ".zip");
    }

    private void openZipSetPopup() {
        new XPopup.Builder(this)
                .asCustom(zipSetPopup)
                .show();
    }
}
