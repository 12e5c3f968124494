/*
 * Checks the consent dialog that LauncherActivity shows. Its two links open the document screen
 * with matching extras and do not record consent. Agreeing stores the flag and moves to
 * MainActivity, and refusing stores nothing. A later launch after agreeing shows no dialog and
 * goes straight to MainActivity, while one after refusing asks again.
 */
package com.renrovan.bobobrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import com.renrovan.bobobrowser.common.App;
import com.renrovan.bobobrowser.ui.mime.launcher.LauncherActivity;
import com.renrovan.bobobrowser.ui.mime.main.MainActivity;
import com.viterbi.common.R;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first launch asks for consent; the stored flag decides whether later launches ask again. */
@RunWith(RobolectricTestRunner.class)
public class StartConsentTest {
    private Application app;

    @Before
    public void setUp() {
        // Clears the cached database and preference singletons and grants permissions, so nothing
        // an earlier test stored carries over through them.
        app = TestSupport.hostUp();
    }

    private LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private AlertDialog dialog() {
        // This is the most recent dialog Robolectric saw; if it is null or hidden, the test fails
        // at once.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeOpensMainAndLaterLaunchesSkipTheDialog() {
        LauncherActivity launcher = launch();
        AlertDialog dialog = dialog();

        dialog.findViewById(R.id.vtb_privacy_agreement).performClick();
        // follow checks that the document screen was started and builds it; its extras say which
        // document to show and from where.
        Intent terms = TestSupport.follow(launcher, UserPrivacyOrAgreementActivity.class).getIntent();
        assertEquals("agreement", terms.getStringExtra("type"));
        assertEquals(App.termsOfServiceUrl, terms.getStringExtra("app_terms"));
        assertEquals("青蛙浏览器", terms.getStringExtra("replayAppName"));
        dialog.findViewById(R.id.vtb_privacy_policy).performClick();
        Intent privacy = TestSupport.follow(launcher, UserPrivacyOrAgreementActivity.class).getIntent();
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.privacyPolicyUrl, privacy.getStringExtra("app_privacy"));
        assertEquals(App.channelName, privacy.getStringExtra("channelType"));
        // Opening the documents alone must not record consent.
        assertFalse(PrivacyUtils.isAgreed(app));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's handler runs on the main looper, so the looper is idled before the flag and
        // the dialog state are read.
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        assertTrue(PrivacyUtils.isAgreed(app));
        TestSupport.follow(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());

        // If the count of shown dialogs is unchanged after the second launch, that launch showed
        // none.
        int shown = ShadowDialog.getShownDialogs().size();
        LauncherActivity second = launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void refuseStoresNothingAndTheNextLaunchAsksAgain() {
        LauncherActivity launcher = launch();
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(PrivacyUtils.isAgreed(app));
        // Refusing starts no activity, yet the launcher still closes.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());

        LauncherActivity second = launch();
        // A launcher that is not finishing is still waiting on its new dialog.
        assertFalse(second.isFinishing());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(PrivacyUtils.isAgreed(app));
    }
}
