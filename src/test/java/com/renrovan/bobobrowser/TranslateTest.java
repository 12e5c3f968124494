package com.renrovan.bobobrowser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.lgzkmbg.llq.R;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.ui.mime.main.MainActivity;
import com.renrovan.bobobrowser.ui.mime.scan.CameraActivity;
import com.renrovan.bobobrowser.ui.mime.scan.CropActivity;
import com.renrovan.bobobrowser.ui.mime.scan.LanguageListActivity;
import com.renrovan.bobobrowser.ui.mime.scan.TranslateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import me.pqpo.smartcropper.view.CropImageView;

/** J13 translation screen and J15 crop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TranslateTest {

    @Before
    public void setUp() {
        RecognitionTest.hostUp();
    }

    private static List<String> lines(Activity activity) {
        return RecognitionTest.texts(activity.getWindow().getDecorView(), R.id.recycler);
    }

    /** Follows the screen the activity launched for a result and hands its answer back. */
    private static Activity answer(Activity from, Activity to) {
        Intent request = shadowOf(from).getNextStartedActivity();
        shadowOf(from).receiveResult(request, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return from;
    }

    private static LanguageListActivity languages(TranslateActivity translate) {
        translate.findViewById(R.id.tv_target).performClick();
        Intent intent = shadowOf(translate).peekNextStartedActivity();
        assertEquals(LanguageListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LanguageListActivity.class, intent).setup().get();
    }

    private static CropActivity crop(TranslateActivity translate) {
        translate.findViewById(R.id.tv_crop).performClick();
        Intent intent = shadowOf(translate).peekNextStartedActivity();
        assertEquals(CropActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    /** Touches the crop view where the source picture's point (x, y) is shown. */
    private static void touch(CropImageView view, float x, float y) {
        float[] p = {x, y};
        Matrix m = view.getImageMatrix();
        m.mapPoints(p);
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                p[0] + view.getPaddingLeft(), p[1] + view.getPaddingTop(), 0);
        view.dispatchTouchEvent(down);
    }

    @Test
    public void translationScreenTranslatesCopiesExportsSavesAndRecognisesTheCrop() throws Exception {
        MainActivity main = RecognitionTest.identifyTab();
        File page = RecognitionTest.textPicture("page.png", "Hello reader", "Robolectric camera");
        CameraActivity camera = RecognitionTest.shoot(RecognitionTest.camera(main, R.id.sb_pz), page);
        TranslateActivity translate = TestSupport.follow(camera, TranslateActivity.class);
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        List<String> original = Arrays.asList("Hello reader", "Robolectric camera");
        assertEquals(original, lines(translate));

        // The language list comes from the asset; a chosen language's translation is shown.
        LanguageListActivity list = languages(translate);
        RecognitionTest.screen(list, "languages");
        List<String> names = lines(list);
        assertEquals(Arrays.asList("中文", "英语", "粤语"), names.subList(0, 3));
        RecyclerView rows = list.findViewById(R.id.recycler);
        rows.getChildAt(names.indexOf("日语")).performClick();
        answer(translate, list);
        assertEquals("日语", ((TextView) translate.findViewById(R.id.tv_target)).getText().toString());
        List<String> japanese = Arrays.asList("[jp] Hello readerRobolectric camera");
        assertEquals(japanese, lines(translate));
        RecognitionTest.screen(translate, "translated");
        // The shortcuts.
        list = languages(translate);
        list.findViewById(R.id.tv_zh).performClick();
        answer(translate, list);
        assertEquals("中文", ((TextView) translate.findViewById(R.id.tv_target)).getText().toString());
        List<String> chinese = Arrays.asList("[zh] Hello readerRobolectric camera");
        assertEquals(chinese, lines(translate));
        list = languages(translate);
        list.findViewById(R.id.tv_en).performClick();
        answer(translate, list);
        assertEquals(Arrays.asList("[en] Hello readerRobolectric camera"), lines(translate));

        // tv_see toggles original and translation.
        View see = translate.findViewById(R.id.tv_see);
        see.performClick();
        assertEquals(original, lines(translate));
        see.performClick();
        assertEquals(Arrays.asList("[en] Hello readerRobolectric camera"), lines(translate));

        // Copy puts both on the clipboard; export writes a .doc and save copies the picture into "dearxy".
        translate.findViewById(R.id.tv_copy).performClick();
        assertEquals("Hello readerRobolectric camera\n[en] Hello readerRobolectric camera", ClipboardUtils.getText().toString());
        File dearxy = translate.getExternalFilesDir("dearxy");
        String photo = DatabaseManager.getInstance(main).getOcrScanningDao().getAll().get(0).getPath();
        List<String> before = Arrays.asList(dearxy.list());
        translate.findViewById(R.id.tv_export).performClick();
        translate.findViewById(R.id.tv_save).performClick();
        File doc = null, jpg = null;
        for (File f : dearxy.listFiles()) {
            if (before.contains(f.getName())) continue;
            if (f.getName().endsWith(".doc")) doc = f;
            else jpg = f;
        }
        String html = new String(Files.readAllBytes(doc.toPath()), "UTF-8");
        assertTrue(html, html.contains("<p>Hello readerRobolectric camera</p><p>[en] Hello readerRobolectric camera</p>"));
        assertTrue(jpg.getName().endsWith(".jpg"));
        assertArrayEquals(Files.readAllBytes(new File(photo).toPath()), Files.readAllBytes(jpg.toPath()));

        // Crop to the first line: the crop is recognised again and replaces the lines.
        CropActivity crop = crop(translate);
        CropImageView cropView = crop.findViewById(R.id.iv_crop);
        touch(cropView, 1000, 130);
        RecognitionTest.screen(crop, "crop");
        crop.findViewById(R.id.tv_confirm).performClick();
        answer(translate, crop);
        TestSupport.idleUntil(() -> lines(translate).size() == 1);
        assertEquals(Arrays.asList("Hello reader"), lines(translate));
    }

    /** A picture of the given size: red above, blue below the middle. */
    private static File picture(String name, int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, w, h / 2);
        g.setColor(Color.BLUE);
        g.fillRect(0, h / 2, w, h - h / 2);
        return RecognitionTest.write(img, name);
    }

    private static Bitmap confirm(CropActivity crop) {
        crop.findViewById(R.id.tv_confirm).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(0, result.getIntExtra("type", -1));
        String path = result.getStringExtra("result");
        assertTrue(path.endsWith(".jpg"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        assertEquals("image/jpeg", o.outMimeType);
        return BitmapFactory.decodeFile(path);
    }

    @Test
    public void cropShowsThePictureAndReturnsTheCropAsJpeg() throws Exception {
        Intent intent = new Intent();
        File picture = picture("crop.png", 800, 600);
        intent.putExtra("text", new java.util.ArrayList<>(Arrays.asList("line")));
        intent.putExtra("path", picture.getPath());
        TranslateActivity translate = Robolectric.buildActivity(TranslateActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), TranslateActivity.class)).setup().get();
        CropActivity crop = crop(translate);
        CropImageView view = crop.findViewById(R.id.iv_crop);
        assertEquals(800, ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        touch(view, 800, 300);
        RecognitionTest.screen(crop, "crop_half");
        Bitmap out = confirm(crop);
        assertEquals(800, out.getWidth());
        assertEquals(300, out.getHeight());
        int red = out.getPixel(400, 150);
        assertEquals(255, (red >> 16) & 0xff);
        assertTrue(((red >> 8) & 0xff) < 30 && (red & 0xff) < 30);
    }

    @Test
    public void cropSampleSizeKeepsTheLongerSideNearAThousand() throws Exception {
        int[][] cases = {{1800, 1200, 1800, 1200}, {1200, 2500, 600, 1250}, {3000, 900, 1500, 450}, {4000, 3000, 1000, 750}};
        for (int[] c : cases) {
            File picture = picture("big" + c[0] + "x" + c[1] + ".png", c[0], c[1]);
            CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                    new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("path", picture.getPath())).setup().get();
            Bitmap out = confirm(crop);
            assertEquals(c[0] + "x" + c[1], c[2] + "x" + c[3], out.getWidth() + "x" + out.getHeight());
        }
    }
}
