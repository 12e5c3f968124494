/*
 * Starts the app as a launcher icon would, through the package's launch intent, and accepts the
 * dialog the first screen shows. It then follows the activity that screen starts and waits until
 * that screen has stored a non-empty value under a fixed preference key. Finally it renders the
 * window into target/start.png, prints where the file went, and checks that the first screen is
 * finishing.
 */
package com.renrovan.bobobrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;


import com.blankj.utilcode.util.SPUtils;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.standin.mediastore.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;

/** The start command: runs the app as a new user starts it and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Only the MediaStore provider is registered here. Unlike TestSupport.hostUp, this grants
        // no permissions and resets no singletons.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(launcherClass, launch).setup().get();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued main-looper work so the positive click's handler can start the next
        // activity before it is read.
        TestSupport.idle();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> mainClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(mainClass, next).setup().get();
        TestSupport.idleUntil(() -> !SPUtils.getInstance().getString("vtb_baidu_type_ocr_all_key").isEmpty());

        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: " + main.getClass().getName() + " shown, screen written to " + png.getAbsolutePath());
        Assert.assertTrue(launcher.isFinishing());
    }
}
