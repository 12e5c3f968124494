/*
 * Drives the translation screen that a camera shot opens, together with the language list and crop
 * screen it launches for results. Each child screen is built from the intent its parent started.
 * The child's result is handed back with receiveResult, and the test then waits for the parent's
 * dialog to close. The first test follows one picture through translation, copy, export, save and
 * a crop that is recognised again. The other tests check the crop's JPEG result and its reduced
 * size for large pictures.
 */
package com.renrovan.bobobrowser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.pqpo.smartcropper.view.CropImageView;

/** The translation screen and the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.hostUp();
    }

    private static List<String> lines(Activity activity) {
        return RecognitionTest.texts(activity.getWindow().getDecorView());
    }

    /** The screen the activity launched for a result, when `view` is tapped. */
    private static <T extends Activity> T open(Activity from, int view, Class<T> expected) {
        from.findViewById(view).performClick();
        // peek leaves the intent queued, so answer can later take the same intent with
        // getNextStartedActivity and pass it to receiveResult as the request.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Hands the finished screen's answer back, as the host does, and waits for the work it starts. */
    private static void answer(Activity from, Activity to) {
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivity(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        // The parent's work is taken as done once the latest dialog is no longer showing.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void pick(TranslateActivity translate, int view, String name, String code) {
        LanguageListActivity list = open(translate, R.id.tv_target, LanguageListActivity.class);
        // A view of 0 means choosing by name in the list, using the name's position among the
        // window's texts as the row index. Any other id is a shortcut view on the list screen.
        if (view == 0) {
            List<String> names = lines(list);
            assertEquals(Arrays.asList("中文", "英语", "粤语"), names.subList(0, 3));
            ((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(names.indexOf(name)).performClick();
        } else {
            list.findViewById(view).performClick();
        }
        answer(translate, list);
        assertEquals(name, ((TextView) translate.findViewById(R.id.tv_target)).getText().toString());
        // The expected translation is the target code in brackets, followed by both recognised
        // lines joined with no separator, for example "[jp] Hello readerRobolectric camera".
        assertEquals(Arrays.asList("[" + code + "] Hello readerRobolectric camera"), lines(translate));
    }

    /** Touches the crop view where the picture's point (x, y) is shown. */
    private static void touch(CropImageView view, float x, float y) {
        float[] p = {x, y};
        // The image matrix maps picture coordinates to the view's content area, and adding the
        // padding shifts that point into view coordinates for the touch.
        view.getImageMatrix().mapPoints(p);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0] + view.getPaddingLeft(), p[1] + view.getPaddingTop(), 0));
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
        // A language from the asset's list, then the two shortcuts.
        pick(translate, 0, "日语", "jp");
        pick(translate, R.id.tv_zh, "中文", "zh");
        // The shortcut's label is 英文, not the list's 英语.
        pick(translate, R.id.tv_en, "英文", "en");
        List<String> english = Arrays.asList("[en] Hello readerRobolectric camera");
        // tv_see switches between the original lines and the translation, so a second tap returns
        // to the translation.
        translate.findViewById(R.id.tv_see).performClick();
        assertEquals(original, lines(translate));
        translate.findViewById(R.id.tv_see).performClick();
        assertEquals(english, lines(translate));
        // Copy puts both on the clipboard; export writes a .doc and save copies the picture into "dearxy".
        translate.findViewById(R.id.tv_copy).performClick();
        // The original lines are joined without a separator, and a newline comes before the
        // translation.
        assertEquals("Hello readerRobolectric camera\n[en] Hello readerRobolectric camera", ClipboardUtils.getText().toString());
        File dearxy = translate.getExternalFilesDir("dearxy");
        // Names already in the folder are noted so the new .doc and .jpg can be told apart from
        // earlier files.
        List<String> before = Arrays.asList(dearxy.list());
        translate.findViewById(R.id.tv_export).performClick();
        translate.findViewById(R.id.tv_save).performClick();
        File doc = null, jpg = null;
        for (File f : dearxy.listFiles()) {
            if (before.contains(f.getName())) continue;
            if (f.getName().endsWith(".doc")) doc = f;
            else if (f.getName().endsWith(".jpg")) jpg = f;
        }
        String html = new String(Files.readAllBytes(doc.toPath()), "UTF-8");
        assertTrue(html, html.contains("<p>Hello readerRobolectric camera</p><p>[en] Hello readerRobolectric camera</p>"));
        String photo = DatabaseManager.getInstance(main).getOcrScanningDao().getAll().get(0).getPath();
        // The saved .jpg is a byte-for-byte copy of the shot stored as the first scanning record.
        assertArrayEquals(Files.readAllBytes(new File(photo).toPath()), Files.readAllBytes(jpg.toPath()));
        // Cropped to the first line, the picture is recognised again.
        CropActivity crop = open(translate, R.id.tv_crop, CropActivity.class);
        // Sends a single down event at picture point (1000, 130); the crop confirmed next then
        // holds only the first line.
        touch(crop.findViewById(R.id.iv_crop), 1000, 130);
        crop.findViewById(R.id.tv_confirm).performClick();
        answer(translate, crop);
        assertEquals(Arrays.asList("Hello reader"), lines(translate));
    }

    private static Bitmap confirm(CropActivity crop) {
        crop.findViewById(R.id.tv_confirm).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        // The crop reports type 0 and puts the path of its output under the result extra.
        assertEquals(0, result.getIntExtra("type", -1));
        BitmapFactory.Options o = new BitmapFactory.Options();
        Bitmap out = BitmapFactory.decodeFile(result.getStringExtra("result"), o);
        // outMimeType, filled in by decodeFile, proves the file is a JPEG whatever its name.
        assertEquals("image/jpeg", o.outMimeType);
        return out;
    }

    @Test
    public void cropShowsThePictureAndReturnsTheCropAsJpeg() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateActivity.class)
                .putExtra("text", new ArrayList<>(Arrays.asList("line")))
                .putExtra("path", RecognitionTest.colourPicture("crop.jpg", Color.RED, Color.BLUE, 800, 600).getPath());
        TranslateActivity translate = Robolectric.buildActivity(TranslateActivity.class, intent).setup().get();
        CropActivity crop = open(translate, R.id.tv_crop, CropActivity.class);
        CropImageView view = crop.findViewById(R.id.iv_crop);
        assertEquals(800, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        // Touching picture point (800, 300) gives an 800x300 result, the top half of the 800x600
        // picture, whose centre pixel (400, 150) is red.
        touch(view, 800, 300);
        Bitmap out = confirm(crop);
        assertEquals("800x300", out.getWidth() + "x" + out.getHeight());
        int red = out.getPixel(400, 150);
        // Requiring red above 200 and green and blue below 30 leaves room for JPEG loss.
        assertTrue(((red >> 16) & 0xff) > 200 && ((red >> 8) & 0xff) < 30 && (red & 0xff) < 30);
    }

    @Test
    public void cropSampleSizeBringsTheLongerSideToAboutAThousand() throws Exception {
        // Each case is picture width and height, then expected output width and height. For
        // example, 1800x1200 keeps its size, 1200x2500 is halved to 600x1250, 3000x900 divided by
        // 3 gives 1000x300, and 4000x3000 divided by 4 gives 1000x750.
        int[][] cases = {{1800, 1200, 1800, 1200}, {1200, 2500, 600, 1250}, {3000, 900, 1000, 300}, {4000, 3000, 1000, 750}};
        for (int[] c : cases) {
            File picture = RecognitionTest.colourPicture("big.jpg", Color.RED, Color.BLUE, c[0], c[1]);
            CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("path", picture.getPath())).setup().get();
            // Confirmed without a touch, the result is the whole picture at its reduced size.
            Bitmap out = confirm(crop);
            assertEquals(c[2] + "x" + c[3], out.getWidth() + "x" + out.getHeight());
        }
    }
}
