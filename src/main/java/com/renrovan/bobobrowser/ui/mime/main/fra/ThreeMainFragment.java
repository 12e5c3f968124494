/*
 * Builds the recognition page. Three buttons each ask for the camera permission and then open
 * CameraActivity in translation, car or plant mode. Below them a ViewPager2 shows four record
 * lists: one for everything and one per mode. TabLayoutMediator gives these lists titled tabs made
 * of custom TextViews, which are styled grey when created and restyled by the selection listener.
 * onResume reports the page to CoreManager as PageType.IDENTIFY.
 */
package com.renrovan.bobobrowser.ui.mime.main.fra;

import android.Manifest;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lgzkmbg.llq.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.util.PermissionUtil;
import com.renrovan.bobobrowser.databinding.FraMain03Binding;
import com.renrovan.bobobrowser.ui.mime.scan.CameraActivity;
import com.renrovan.bobobrowser.utils.DimenUtil;
import com.renrovan.bobobrowser.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 识别的页面 拍照翻译 识车 植物识别
 */
public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {
    private TabLayoutMediator mMediator;
    private ViewPager2Adapter v2Adapter;

    public static ThreeMainFragment newInstance() {
        ThreeMainFragment fragment = new ThreeMainFragment();
        return fragment;
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    @Override
    public void initView() {
        // Registered before setData runs, so the selection made while the mediator fills the tabs
        // also reaches this listener.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast depends on onConfigureTab giving every tab a TextView as its custom
                // view; a tab without one would fail here.
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(getResources().getColor(R.color.colorWhiteFFF, null));
                customView.setGravity(Gravity.CENTER);
                customView.setTextSize(16);
                customView.setBackgroundResource(R.drawable.shape_text_blue_7);
                // Padding is 19dp on the sides and 5dp at the top and bottom, converted to pixels
                // for this context; it matches the padding used for unselected tabs.
                customView.setPadding(DimenUtil.dp2px(mContext, 19f), DimenUtil.dp2px(mContext, 5f), DimenUtil.dp2px(mContext, 19f), DimenUtil.dp2px(mContext, 5f));
                tab.setCustomView(customView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(getResources().getColor(R.color.colorBlack333, null));
                customView.setGravity(Gravity.CENTER);
                customView.setTextSize(16);
                customView.setBackgroundResource(R.drawable.shape_f5_9);
                customView.setPadding(DimenUtil.dp2px(mContext, 19f), DimenUtil.dp2px(mContext, 5f), DimenUtil.dp2px(mContext, 19f), DimenUtil.dp2px(mContext, 5f));
                tab.setCustomView(customView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setData();


        CoreManager.getInstance().attachContainer(getActivity(),binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The mode string passed to toCamera is the same key that the matching
        // IdentifyRecordsFragment tab is built with.
        if (id == R.id.sb_pz) {
            toCamera("totranslation");
        } else if (id == R.id.sb_cx) {
            toCamera("cardiscern");
        } else if (id == R.id.sb_zw) {
            toCamera("plantdiscern");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageType.IDENTIFY);
    }


    public void setData() {
        // The adapter is created and attached only once; later calls reuse it and clear its pages
        // first.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 4 keeps all four record pages alive when the user swipes between them.
            binding.viewPager2.setOffscreenPageLimit(4);
            binding.viewPager2.setAdapter(v2Adapter);
        }
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.record_all));
        titles.add(getString(R.string.record_paint));
        titles.add(getString(R.string.record_car));
        titles.add(getString(R.string.record_trans));


        // Page positions must match the titles list, because onConfigureTab takes the title at the
        // same index as the page.
        v2Adapter.addFragment(new IdentifyRecordsFragment("全部"));
        v2Adapter.addFragment(new IdentifyRecordsFragment("plantdiscern"));
        v2Adapter.addFragment(new IdentifyRecordsFragment("cardiscern"));
        v2Adapter.addFragment(new IdentifyRecordsFragment("totranslation"));
        // The previous mediator is detached before a new one is attached, so a repeated setData
        // does not leave two mediators bound to the same tabs.
        if (mMediator != null) {
            mMediator.detach();
        }
        //绑定tab的标题，并配置切换策略
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String content = titles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(content);
                //手动化设置TabLayout中TextView属性

                textView.setTextColor(getResources().getColor(R.color.colorBlack333, null));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(16);
                textView.setBackgroundResource(R.drawable.shape_f5_9);
                textView.setPadding(DimenUtil.dp2px(mContext, 19f), DimenUtil.dp2px(mContext, 5f), DimenUtil.dp2px(mContext, 19f), DimenUtil.dp2px(mContext, 5f));
                tab.setCustomView(textView);
            }
        });
        mMediator.attach();

        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    private void toCamera(String pageType) {
        // CameraActivity opens only when the callback reports the permission as granted; a refusal
        // does nothing further here.
        PermissionUtil.requestPermissions(mContext, true,
                true, "",
                "当前功能需要使用相机权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext)
                , new PermissionUtil.PermissionCallback() {
                    @Override
                    public void requestResult(boolean isOpen) {
                        if (isOpen) {
                            CameraActivity.start(requireContext(), pageType);
                        }
                    }
                }, Manifest.permission.CAMERA);
    }
}
