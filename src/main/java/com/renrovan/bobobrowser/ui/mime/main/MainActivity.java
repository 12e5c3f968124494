/*
 * Main screen with five fragment pages in a non-swipeable ViewPager2, switched by five radio
 * buttons. Both lists are filled in matching order, so button i and page i stay paired. A checked
 * button moves the pager, and a selected page re-checks its button with the listener detached.
 * After wiring the tabs, initView creates the presenter and asks it for four key types. The view
 * callback then keeps only those four types and stores each key and secret in shared preferences.
 */
package com.renrovan.bobobrowser.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.renrovan.bobobrowser.beans.BaiDuKeyEntity;
import com.renrovan.bobobrowser.databinding.ActivityMainBinding;
import com.renrovan.bobobrowser.ui.mime.main.fra.FourMainFragment;
import com.renrovan.bobobrowser.ui.mime.main.fra.MyMainFragment;
import com.renrovan.bobobrowser.ui.mime.main.fra.OneMainFragment;
import com.renrovan.bobobrowser.ui.mime.main.fra.ThreeMainFragment;
import com.renrovan.bobobrowser.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {
    /**
     * Indexed by page position in onPageSelected, so its order must match mFragmentList and the
     * setCurrentItem indexes in the checked listener.
     */
    List<RadioButton> radiobuttons =new ArrayList<>();
    /**
     * Page order of the pager adapter: one, two, three, four, my.
     */
    List<Fragment> mFragmentList =new ArrayList<>();
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private FourMainFragment fourFra;
    private MyMainFragment myFra;

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void initView() {
        oneFra= OneMainFragment.newInstance();
        twoFra=TwoMainFragment.newInstance();
        threeFra=ThreeMainFragment.newInstance();
        fourFra=FourMainFragment.newInstance();
        myFra=MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(fourFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbFour);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter mMainPager2Adapter=new MainPager2Adapter(this,mFragmentList);
        // With five pages, a limit of four keeps every other page in range of whichever is current
        // (from page 0, pages 1 to 4), so all five fragments stay created while switching tabs.
        binding.mainPage.setOffscreenPageLimit(4);
        binding.mainPage.setAdapter(mMainPager2Adapter);
        // Swiping is off, so pages change only through setCurrentItem from the radio buttons.
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {//同步选中对应的radiobutton，期间移除监听以免再次切换页面
                RadioButton rb = radiobuttons.get(position);
                rb.setOnCheckedChangeListener(null);
                rb.setChecked(true);
                rb.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbFour.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        // The presenter is created only here, after the tabs are wired, and must exist before the
        // key query below.
        createPresenter(new MainPresenterImpl(this));
        // This comma-separated type list must agree with isSupportedType; a type added in only one
        // place is either never requested or never stored.
        presenter.queryBaiduKeys("vtb_baidu_type_translate,vtb_baidu_type_ocr_all,vtb_baidu_type_identify_image_plant,vtb_baidu_type_identify_image_general");
        com.viterbi.basecore.CoreManager.getInstance().onMainCreated(this);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
                // Unchecked callbacks are ignored, so only the newly checked button moves the
                // pager; the ids map to the same positions as the radiobuttons list.
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        switch (buttonView.getId()) {
                            case R.id.rb_one:
                                binding.mainPage.setCurrentItem(0);
                                break;
                            case R.id.rb_two:
                                binding.mainPage.setCurrentItem(1);
                                break;
                            case R.id.rb_three:
                                binding.mainPage.setCurrentItem(2);
                                break;
                            case R.id.rb_four:
                                binding.mainPage.setCurrentItem(3);
                                break;
                            case R.id.rb_my:
                                binding.mainPage.setCurrentItem(4);
                                break;
                            default:
                                break;
                        }
                    }
                }
            };
    @Override
    public void bindEvent() {

    }

    @Override
    public void networkstateChange(boolean isAva) {
        //监听网络状态变化
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> mBaiDuKeyEntitys) {
        // Entries are written in list order, so a repeated type overwrites the earlier key and
        // secret.
        for (BaiDuKeyEntity baiDuKeyEntity:mBaiDuKeyEntitys){
            String type = baiDuKeyEntity.getType();
            if (isSupportedType(type)) {
                saveKeyAndSecret(type, baiDuKeyEntity.getKey(), baiDuKeyEntity.getSecret());
            }
        }
    }

    private boolean isSupportedType(String type) {
        // The literal is the receiver of equals, so a null type returns false and the entry is
        // skipped.
        return "vtb_baidu_type_translate".equals(type) || "vtb_baidu_type_ocr_all".equals(type)
                || "vtb_baidu_type_identify_image_plant".equals(type) || "vtb_baidu_type_identify_image_general".equals(type);
    }

    private void saveKeyAndSecret(String type, String key, String secret) {
        // Keys are the type plus a suffix: vtb_baidu_type_ocr_all gives vtb_baidu_type_ocr_all_key
        // and vtb_baidu_type_ocr_all_secret.
        SPUtils.getInstance().put(type + "_key", key);
        SPUtils.getInstance().put(type + "_secret", secret);
    }
}
