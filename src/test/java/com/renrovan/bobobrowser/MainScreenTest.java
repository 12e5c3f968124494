/*
 * Drives the main activity under Robolectric. It checks that each bottom radio button brings its
 * page into a pager that has swiping turned off. It checks that the keys fetched from the key
 * server are stored in SPUtils under type-suffixed names, and how refused or mixed key answers are
 * handled. It checks that the mine tab's personalisation switch writes and keeps its setting and
 * that its rows open the right pages. Every test starts from TestSupport.hostUp, and most build
 * the screen through main, which idles the main looper before any assertion.
 */
package com.renrovan.bobobrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgzkmbg.llq.R;
import com.renrovan.bobobrowser.beans.BaiDuKeyEntity;
import com.renrovan.bobobrowser.common.App;
import com.renrovan.bobobrowser.ui.mime.main.MainActivity;
import com.renrovan.bobobrowser.ui.mime.main.MainPresenterImpl;
import com.renrovan.bobobrowser.ui.mime.main.fra.FourMainFragment;
import com.renrovan.bobobrowser.ui.mime.main.fra.MyMainFragment;
import com.renrovan.bobobrowser.ui.mime.main.fra.OneMainFragment;
import com.renrovan.bobobrowser.ui.mime.main.fra.ThreeMainFragment;
import com.renrovan.bobobrowser.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The main screen (tabs, Baidu keys from the key server) and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The four key types the tests read back; each is stored as TYPE_key and TYPE_secret in
     * SPUtils.
     */
    private static final String[] TYPES = {"vtb_baidu_type_translate", "vtb_baidu_type_ocr_all",
            "vtb_baidu_type_identify_image_plant", "vtb_baidu_type_identify_image_general"};

    @Before
    public void setUp() {
        TestSupport.hostUp();
    }

    /**
     * Builds, starts and resumes a fresh MainActivity, then idles so pending main-looper work has
     * run before the caller looks at the screen.
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        return main;
    }

    /**
     * Returns the only resumed fragment, or null if none is. The assertion inside fails as soon as
     * a second resumed fragment turns up, so pages that are off screen must stay paused.
     */
    private static Fragment resumedPage(MainActivity main) {
        Fragment resumed = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) {
                assertEquals("one page resumed", null, resumed);
                resumed = f;
            }
        }
        return resumed;
    }

    @Test
    public void radioButtonsSwitchPagesAndKeysAreStored() {
        MainActivity main = main();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        assertFalse(pager.isUserInputEnabled());
        // Buttons are clicked in this order starting from page one, so button i lands on pager
        // item (i + 1) % 5: rb_two gives 1, rb_my gives 4, and rb_one wraps round to 0.
        int[] buttons = {R.id.rb_two, R.id.rb_three, R.id.rb_four, R.id.rb_my, R.id.rb_one};
        Class<?>[] pages = {TwoMainFragment.class, ThreeMainFragment.class, FourMainFragment.class,
                MyMainFragment.class, OneMainFragment.class};
        assertTrue(resumedPage(main) instanceof OneMainFragment);
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            TestSupport.idle();
            assertEquals((i + 1) % 5, pager.getCurrentItem());
            assertEquals(pages[i], resumedPage(main).getClass());
        }

        SPUtils sp = SPUtils.getInstance();
        // The key query runs asynchronously, so the loop waits until the last type's secret is
        // stored before it checks every type.
        TestSupport.idleUntil(() -> !sp.getString(TYPES[3] + "_secret").isEmpty());
        for (String type : TYPES) {
            // Every stored key is 24 characters long and every secret 32.
            assertEquals(24, sp.getString(type + "_key").length());
            assertEquals(32, sp.getString(type + "_secret").length());
        }
        // The first two keys differing shows that each type got its own entry rather than one
        // shared key.
        assertFalse(sp.getString(TYPES[0] + "_key").equals(sp.getString(TYPES[1] + "_key")));
    }

    @Test
    public void aRefusedKeyQueryShowsTheFailureToast() {
        MainActivity main = main();
        // The key server refuses a query naming no types (code 10001).
        new MainPresenterImpl(main).queryBaiduKeys("");
        // Passes once the presenter's failure toast is the latest toast; the empty type list is
        // what makes the server refuse.
        TestSupport.idleUntil(() -> "百度账号信息查询失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onlySupportedTypesAreStoredAndALaterDuplicateWins() {
        MainActivity main = main();
        // Three entries: a supported type, an unsupported type, and the supported type again with
        // k3 and s3. Gson's fromJson reads leniently, so the unquoted names and single quotes
        // parse.
        List<BaiDuKeyEntity> keys = new Gson().fromJson("[{type:'vtb_baidu_type_ocr_all',key:'k1',secret:'s1'},"
                + "{type:'vtb_baidu_type_other',key:'k2',secret:'s2'},{type:'vtb_baidu_type_ocr_all',key:'k3',secret:'s3'}]",
                new TypeToken<List<BaiDuKeyEntity>>() {}.getType());
        // Calling the success callback directly skips the network, so only the storage rule is
        // tested.
        main.queryBaiduKeySuccess(keys);
        SPUtils sp = SPUtils.getInstance();
        // The later duplicate overwrote k1 and s1.
        assertEquals("k3", sp.getString("vtb_baidu_type_ocr_all_key"));
        assertEquals("s3", sp.getString("vtb_baidu_type_ocr_all_secret"));
        // The unsupported type left neither a key nor a secret entry behind.
        assertFalse(sp.contains("vtb_baidu_type_other_key"));
        assertFalse(sp.contains("vtb_baidu_type_other_secret"));
    }

    /**
     * A fresh main screen with the mine tab selected and the looper idled.
     */
    private static MainActivity mineTab() {
        MainActivity main = main();
        main.findViewById(R.id.rb_my).performClick();
        TestSupport.idle();
        return main;
    }

    /**
     * Clicks a row, follows the activity of the given class that it started, and returns that
     * activity's intent so the caller can check its extras.
     */
    private static Intent open(Activity main, int row, Class<? extends Activity> page) {
        main.findViewById(row).performClick();
        return TestSupport.follow(main, page).getIntent();
    }

    @Test
    public void mineTabSwitchWritesTheSettingAndRowsOpenTheirPages() {
        MainActivity main = mineTab();
        Switch personalised = main.findViewById(R.id.st_gxh);
        // The switch starts checked, so personalisation is on by default.
        assertTrue(personalised.isChecked());
        // Unchecking turns personalisation off in CoreManager and hides the privacy setting row.
        personalised.performClick();
        assertFalse(com.viterbi.basecore.CoreManager.getInstance().isPersonalized(main));
        assertEquals(View.GONE, main.findViewById(R.id.ll_yinsi_setting).getVisibility());

        open(main, R.id.ll_mine_about_us, AboutActivity.class);
        open(main, R.id.ll_mine_message, FeedbackActivity.class);
        // Terms and privacy open the same page; the type extra tells them apart, and each carries
        // its URL from App.
        Intent terms = open(main, R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class);
        assertEquals("agreement", terms.getStringExtra("type"));
        assertEquals(App.termsOfServiceUrl, terms.getStringExtra("app_terms"));
        Intent privacy = open(main, R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class);
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.privacyPolicyUrl, privacy.getStringExtra("app_privacy"));
        assertEquals(App.channelName, privacy.getStringExtra("channelType"));
    }

    @Test
    public void theSwitchValueSurvivesARestartOfThePage() {
        ((Switch) mineTab().findViewById(R.id.st_gxh)).performClick();
        Switch restarted = mineTab().findViewById(R.id.st_gxh);
        assertFalse(restarted.isChecked());
        // Turning the switch back on is stored too, as the third fresh screen shows.
        restarted.performClick();
        assertTrue(((Switch) mineTab().findViewById(R.id.st_gxh)).isChecked());
    }
}
