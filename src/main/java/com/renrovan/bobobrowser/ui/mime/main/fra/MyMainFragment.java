/*
 * Builds the profile page. A switch shows the personalized setting read from CoreManager and
 * writes each change back to it. Rows open the about, feedback, user agreement and privacy
 * screens. The privacy settings row is set to GONE in initView, so its click case stays unused
 * while it is hidden. onResume reports the page to CoreManager as PageType.MINE.
 */
package com.renrovan.bobobrowser.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.lgzkmbg.llq.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.PrivacySettingsHelper;
import com.renrovan.bobobrowser.common.App;
import com.renrovan.bobobrowser.databinding.FraMainMyBinding;

/**
 * @描述 我的页面
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        MyMainFragment fragment = new MyMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        // The switch gets its starting value before the listener is attached, so loading the saved
        // value does not write it back.
        boolean personalized = CoreManager.getInstance().isPersonalized(getActivity());
        binding.stGxh.setChecked(personalized);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CoreManager.getInstance().setPersonalized(getActivity(),isChecked);
            }
        });


        binding.llYinsiSetting.setVisibility(View.GONE);

    }



    @Override
    public void bindEvent() {
        // Every click goes through onClickCallback, which tells the rows apart by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.ll_mine_about_us://关于
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message://意见反馈
                skipAct(FeedbackActivity.class);
                break;
            // Both agreement rows open the same activity. The type extra, an enum constant name,
            // chooses which document is shown, and each row passes its own URL from App.
            case  R.id.ll_mine_tiaokuan:
                Intent user = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                user.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.agreement.name());
                user.putExtra("replayCompanyName", "示例软件工作室");
                user.putExtra("replayAppName", "青蛙浏览器");

                user.putExtra("app_terms", App.termsOfServiceUrl);

                startActivity(user);
                break;
            case R.id.ll_mine_yinsi:
                Intent privacy = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                privacy.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.privacy.name());
                privacy.putExtra("replayCompanyName", "示例软件工作室");
                privacy.putExtra("replayAppName", "青蛙浏览器");
                // Only the privacy screen also receives the channel name.
                privacy.putExtra("channelType", App.channelName);
                privacy.putExtra("app_privacy", App.privacyPolicyUrl);

                startActivity(privacy);
                break;
            case R.id.ll_yinsi_setting://隐私设置
                new PrivacySettingsHelper(getActivity()).show();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageType.MINE);
    }

}
