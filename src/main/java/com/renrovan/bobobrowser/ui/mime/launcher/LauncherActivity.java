/*
 * Launch screen that gates startup on privacy consent and then hands off to the main screen.
 * onCreate creates the presenter and checks a stored consent flag. If consent was already given,
 * it calls the presenter's onPermissionsGranted at once; otherwise it shows a consent dialog whose
 * agree path does the same and stores the flag. toMain initialises the core manager with the
 * channel name, then shows a splash inside the container, and when the splash ends it opens
 * MainActivity. While the splash is up, a mask view swallows touches.
 */
package com.renrovan.bobobrowser.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lgzkmbg.llq.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.renrovan.bobobrowser.databinding.ActivityLauncherBinding;
import com.renrovan.bobobrowser.ui.mime.main.MainActivity;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        // Returning true consumes the event, so while the splash is showing, touches stop at the
        // mask and never reach the views beneath it; afterwards false lets them through.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (com.viterbi.basecore.CoreManager.getInstance().isSplashShowing()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, which calls it straight away when
        // consent was given earlier.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    private void permissionsCheck() {
        if (!PrivacyUtils.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.onPermissionsGranted();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.DialogListener() {
            @Override
            public void onAgree() {
                VTBApplication.getInstance().onPrivacyAgreed();
                presenter.onPermissionsGranted();
                PrivacyUtils.setAgreed(LauncherActivity.this, true);
            }

            @Override
            public void onShowAgreement() {
                // Both link callbacks open the same screen; the type extra, an enum constant's
                // name, picks which page it shows.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "青蛙浏览器");
                intent.putExtra("app_terms", com.renrovan.bobobrowser.common.App.termsOfServiceUrl);
                startActivity(intent);
            }

            @Override
            public void onShowPrivacy() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "青蛙浏览器");
                intent.putExtra("channelType", com.renrovan.bobobrowser.common.App.channelName);
                intent.putExtra("app_privacy", com.renrovan.bobobrowser.common.App.privacyPolicyUrl);
                startActivity(intent);
            }

            @Override
            public void onRefuse() {
                VTBApplication.getInstance().onPrivacyRefused();
            }
        });
        // Showing a dialog on an activity that is already finishing can fail for lack of a valid
        // window, so it is skipped then.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void toMain() {
        // The splash starts only from the init completion callback, so it runs after the core
        // manager is ready.
        com.viterbi.basecore.CoreManager.getInstance().init(this, com.renrovan.bobobrowser.common.App.channelName, new com.viterbi.basecore.CoreManager.OnInitListener() {
            @Override
            public void onComplete() {
                start();
            }
        });
    }

    private void start() {
        com.viterbi.basecore.CoreManager.getInstance().showSplash(this, binding.container, new com.viterbi.basecore.CoreManager.OnSplashListener() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing drops the launcher from the back stack, so pressing back on the main
                // screen does not return here.
                finish();
            }
        });
    }
}
