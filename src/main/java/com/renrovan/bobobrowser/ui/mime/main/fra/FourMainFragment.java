/*
 * Hosts the records screen: a TabLayout bound to a ViewPager2 of four FileRecordsFragment pages
 * (all, conversion, compress, unzip), plus tool buttons. Each tool button asks for storage
 * permission and opens its screen only once permission is granted. Each tab's custom TextView is
 * created in the unselected style by the TabLayoutMediator in setData, and the selection listener
 * swaps its colour and background as tabs change. initView also asks ManagerNative to fill
 * binding.container, and onResume reports this page under PageKeys.FOUR_MAIN.
 */
package com.renrovan.bobobrowser.ui.mime.main.fra;

import android.Manifest;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lgzkmbg.llq.R;
import com.viterbi.basecore.ManagerNative;
import com.viterbi.basecore.PageKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.util.PermissionHelper;
import com.renrovan.bobobrowser.databinding.FraMain04Binding;
import com.renrovan.bobobrowser.ui.mime.file.FileActivity;
import com.renrovan.bobobrowser.ui.mime.file.ImagePdfActivity;
import com.renrovan.bobobrowser.ui.mime.file.ZipActivity;
import com.renrovan.bobobrowser.utils.DimenUtil;
import com.renrovan.bobobrowser.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.List;

public class FourMainFragment extends BaseFragment<FraMain04Binding, BasePresenter> {
    /**
     * Builds the fragment with no arguments, since the pages are built in setData.
     */
    public static FourMainFragment newInstance() {
        FourMainFragment fragment = new FourMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_04;
    }

    @Override
    public void bindEvent() {
        // The layout binding routes every bound view click to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The cast to TextView relies on the mediator's custom view. A tab event before setData
        // gave the tab a custom view would find null.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(getResources().getColor(R.color.colorWhiteFFF, null));
                customView.setGravity(Gravity.CENTER);
                customView.setTextSize(16f);
                customView.setBackgroundResource(R.drawable.shape_text_blue_7);
                // Padding matches the unselected style (19 dp sides, 5 dp top and bottom), so
                // switching tabs changes only colour and background.
                customView.setPadding(DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5),
                        DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5)
                );
                tab.setCustomView(customView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(getResources().getColor(R.color.colorBlack333, null));
                customView.setGravity(Gravity.CENTER);
                customView.setTextSize(16f);
                customView.setBackgroundResource(R.drawable.shape_f5_9);
                customView.setPadding(DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5),
                        DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5)
                );
                // The same TextView is set back on the tab, so no new view is created.
                tab.setCustomView(customView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after the listener is added, so tab changes made once the mediator attaches get
        // restyled.
        setData();
        ManagerNative.getInstance().showInContainer(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();

        // iv_format leads to toActivity(0) and so to ImagePdfActivity. tool_compress leads to
        // toActivity(1) and so to FileActivity.
        if (id == R.id.iv_format) {
            toActivity(0);
        } else if (id == R.id.tool_compress) {
            toActivity(1);
        } else if (id == R.id.tool_unzip) {
            // Unzip asks for MANAGE_EXTERNAL_STORAGE, not the read and write permissions that
            // toActivity requests, and opens ZipActivity on success.
            PermissionHelper.requestWithDialog(this, true,
                    true, "是否打开所有文件访问权限",
                    "\n所有文件访问权限--\n" +
                            "查询手机文件需要跳转设置页面打开所有文件访问权限," +
                            "开启权限才能查询手机的文本文件,点击确定跳转设置页面",
                    true,
                    VTBStringUtils.getPersmissionsPrompt(mContext),
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void requestResult(boolean granted) {
                            if (granted) {
                                skipAct(ZipActivity.class);
                            } else {
                                ToastUtils.showShort("请授予存储权限");
                            }
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        ManagerNative.getInstance().onPageResume(getActivity(), PageKeys.FOUR_MAIN);
    }

    /**
     * Created once and kept across setData calls, while its pages are rebuilt each time.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so a later setData can detach the old mediator before attaching a new one to the same
     * tab layout.
     */
    private TabLayoutMediator mMediator;

    /**
     * setData can be called again: the adapter is reused, its pages are cleared and re-added, and
     * the previous mediator is detached. titles must stay in the same order as the addFragment
     * calls, since the mediator looks up each tab's title by page position.
     */
    public void setData() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // With four pages, a limit of four on each side covers every tab, so every page stays
            // built and its fileRecordStatus observer can refresh it.
            binding.viewPager2.setOffscreenPageLimit(4);

            binding.viewPager2.setAdapter(v2Adapter);
        }


        v2Adapter.clearAllFragment();

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.record_all));
        titles.add(getString(R.string.record_conversion));
        titles.add(getString(R.string.record_compress));
        titles.add(getString(R.string.record_unzip));

        // These strings are the type values that FileRecordsFragment filters on and maps to
        // labels.
        v2Adapter.addFragment(new FileRecordsFragment("全部"));
        v2Adapter.addFragment(new FileRecordsFragment("FILE_CONVERSION"));
        v2Adapter.addFragment(new FileRecordsFragment("FILE_COMPRESS"));
        v2Adapter.addFragment(new FileRecordsFragment("FILE_UNZIP"));


        if (mMediator != null) {
            mMediator.detach();
        }

        // Every tab starts in the unselected style, and the selection listener restyles the
        // current one.
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, (tab, position) -> {

            String title = titles.get(position);
            TextView customView = new TextView(mContext);
            customView.setText(title);
            customView.setTextColor(getResources().getColor(R.color.colorBlack333, null));
            customView.setGravity(Gravity.CENTER);

            customView.setTextSize(16f);
            customView.setBackgroundResource(R.drawable.shape_f5_9);
            customView.setPadding(DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5),
                    DimenUtil.dp2px(mContext, 19), DimenUtil.dp2px(mContext, 5)
            );
            tab.setCustomView(customView);
        });
        mMediator.attach();
        // Tells ViewPager2 that the page set was replaced.
        v2Adapter.notifyDataSetChanged();
    }

    /**
     * target picks the screen after permission is granted: 0 opens ImagePdfActivity and 1 opens
     * FileActivity. Other values open nothing.
     */
    private void toActivity(final int target) {

        // Requests the read and write storage permissions behind the same explanatory dialog that
        // unzip uses.
        PermissionHelper.requestWithDialog(this, true,
                true, "是否打开所有文件访问权限",
                "\n所有文件访问权限--\n" +
                        "查询手机文件需要跳转设置页面打开所有文件访问权限," +
                        "开启权限才能查询手机的文本文件,点击确定跳转设置页面",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            if (target == 0) {
                                skipAct(ImagePdfActivity.class);
                            } else if (target == 1) {
                                skipAct(FileActivity.class);
                            }
                        } else {
                            ToastUtils.showShort("请授予存储权限");
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
