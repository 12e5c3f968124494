/*
 * Exercises the identify tab end to end under Robolectric. It opens the camera for text, car or
 * plant recognition, takes or picks a picture, saves a record through OcrScanningDao, and shows it
 * in TranslateActivity or DiscernContentActivity. Static helpers build the screen once keys are
 * stored, open the camera, shoot a picture whose path is passed in a system property, draw test
 * pictures with AWT, and read texts back from lists and result pages. Pages of the tab are reached
 * by index through the ViewPager2's inner RecyclerView. Tests share state through SPUtils keys,
 * the database and system properties.
 */
package com.renrovan.bobobrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.lgzkmbg.llq.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.dao.OcrScanningDao;
import com.renrovan.bobobrowser.entitys.OcrScanningEntity;
import com.renrovan.bobobrowser.ui.mime.main.MainActivity;
import com.renrovan.bobobrowser.ui.mime.scan.CameraActivity;
import com.renrovan.bobobrowser.ui.mime.scan.DiscernContentActivity;
import com.renrovan.bobobrowser.ui.mime.scan.TranslateActivity;
import com.renrovan.bobobrowser.utils.StringConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/** The identify tab, photo recognition, the recognition result, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.hostUp();
    }

    /** The main screen, once the key server's keys are stored, on the identify tab. */
    static MainActivity identifyTab() {
        return identifyTab(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /**
     * Waits until the general-image key has been stored, then clicks the third radio button. It
     * reads c.get() each time, so it also works on a controller whose activity was recreated.
     */
    static MainActivity identifyTab(ActivityController<MainActivity> c) {
        TestSupport.idleUntil(() -> !SPUtils.getInstance().getString("vtb_baidu_type_identify_image_general_key").isEmpty());
        c.get().findViewById(R.id.rb_three).performClick();
        TestSupport.idle();
        return c.get();
    }

    /** Opens the camera with one of the tab's buttons and waits for its token request to end. */
    static CameraActivity camera(MainActivity main, int button) {
        // Waiting for the latest dialog to close is what waits for the token request to end.
        // Resetting the toasts keeps an old toast from ending shoot's wait too early.
        main.findViewById(button).performClick();
        CameraActivity camera = TestSupport.follow(main, CameraActivity.class);
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
        return camera;
    }

    /** Takes the picture (null: nothing in front of the camera) and waits for the next screen or a toast. */
    static CameraActivity shoot(CameraActivity camera, File picture) {
        // The picture path is passed on through this system property; clearing it is the case of
        // having no picture.
        if (picture == null) System.clearProperty("camera.standin.image");
        else System.setProperty("camera.standin.image", picture.getPath());
        camera.findViewById(R.id.iv_kuaimen).performClick();
        // Ends once the camera has started another activity or any toast has appeared; peeking
        // leaves the started intent in place for the caller to follow.
        TestSupport.idleUntil(() -> shadowOf(camera).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return camera;
    }

    static File textPicture(String name, String... lines) throws Exception {
        // The height grows by 90 pixels per line on top of a 70 pixel margin: two lines give a
        // 1000 by 250 picture.
        BufferedImage img = new BufferedImage(1000, 70 + 90 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        // Black 48-point text on white, one line per baseline 90 pixels apart, starting at y = 90.
        // The font is asked for by name, and AWT falls back to a default font if it is not
        // installed.
        g.setFont(new Font("DejaVu Sans", Font.PLAIN, 48));
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 40, 90 + 90 * i);
        File file = TestSupport.storage(name);
        ImageIO.write(img, "png", file);
        return file;
    }

    /** A JPEG photo: the top three quarters in one colour, the rest in another, with a little noise. */
    static File colourPicture(String name, Color top, Color rest, int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // The fixed seed gives every run the same noise and so the same file.
        Random noise = new Random(1);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Rows with y < h * 3 / 4 take the top colour: for h = 480 that is rows 0 to 359,
                // exactly 75 percent.
                Color c = y < h * 3 / 4 ? top : rest;
                // Each channel is scaled by a factor from 1 down to 1 - 29/255, about 0.886, so
                // every pixel stays close to its base colour.
                float f = 1 - noise.nextInt(30) / 255f;
                img.setRGB(x, y, new Color((int) (c.getRed() * f), (int) (c.getGreen() * f), (int) (c.getBlue() * f)).getRGB());
            }
        }
        File file = TestSupport.storage(name);
        // Written as JPEG, so the saved pixels are lossy copies of the values set above.
        ImageIO.write(img, "jpg", file);
        return file;
    }

    /** The texts of the rows a list shows (tv_name, else tv_text). */
    static List<String> texts(View parent) {
        // Advances the main looper by 50 ms first, so pending list updates and layout are done
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = parent.findViewById(R.id.recycler);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            // Rows without tv_name fall back to tv_text; only rows currently laid out as children
            // of the list are counted.
            out.add((text == null ? (TextView) list.getChildAt(i).findViewById(R.id.tv_text) : text).getText().toString());
        }
        return out;
    }

    /** Record page i of the identify tab (all, plant, car, translation). */
    static View page(MainActivity main, int i) {
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0. The page's holder must
        // already be bound, or findViewHolderForAdapterPosition returns null here.
        RecyclerView pages = (RecyclerView) ((ViewPager2) main.findViewById(R.id.view_pager2)).getChildAt(0);
        return pages.findViewHolderForAdapterPosition(i).itemView;
    }

    static List<String> blocks(DiscernContentActivity content) {
        // The result screen counts as ready once its image has a drawable; each child of
        // ll_content is then read as one TextView block.
        TestSupport.idleUntil(() -> ((ImageView) content.findViewById(R.id.iv_image)).getDrawable() != null);
        LinearLayout blocks = content.findViewById(R.id.ll_content);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < blocks.getChildCount(); i++) out.add(((TextView) blocks.getChildAt(i)).getText().toString());
        return out;
    }

    static OcrScanningEntity record(String type, String name, File path, ArrayList<String> word, String resultJson) {
        OcrScanningEntity e = new OcrScanningEntity();
        e.setType(type);
        e.setName(name);
        e.setPath(path.getPath());
        e.setWord(word);
        // The result list is parsed from JSON with StringConverter; callers pass null words for
        // image results and a null result for translation records.
        e.setResult(StringConverter.toResultList(resultJson));
        return e;
    }

    /** Taps the tool icon of a row on a record page, then an entry of the record menu. */
    static void menu(MainActivity main, int page, int row, int item) {
        // texts is called for its 50 ms idle, so the rows are laid out before FileToolsTest.menu
        // taps one.
        View list = page(main, page);
        texts(list);
        FileToolsTest.menu(list.findViewById(R.id.recycler), row, item);
    }

    static String sharedText(Activity from) {
        // Reads the text from the intent wrapped under EXTRA_INTENT in the next started activity,
        // as a chooser carries it.
        return shadowOf(from).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void identifyTabOpensCameraAndManagesRecords() throws Exception {
        // Three records go straight into the database before the screen is built, one for each
        // single-type tab.
        OcrScanningDao dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getOcrScanningDao();
        // A recognition that found nothing lists with its date.
        dao.insert(record("plantdiscern", "no plant", colourPicture("grey.jpg", Color.GRAY, Color.GRAY, 32, 24), null, "[]"));
        dao.insert(record("totranslation", "Good morning", textPicture("words.png", "Good morning"),
                new ArrayList<>(Arrays.asList("Good morning", "and hello")), null));
        dao.insert(record("cardiscern", "blue car", colourPicture("car.jpg", Color.BLUE, Color.WHITE, 64, 48), null,
                "[{\"name\":\"blue car\",\"score\":0.75,\"baike_info\":{\"description\":\"Mostly blue.\"}}]"));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = identifyTab(c);
        // Button-to-type pairs: sb_pz starts translation, sb_cx car and sb_zw plant. While the
        // permission is held, each click starts its activity at once with that type extra.
        int[] buttons = {R.id.sb_pz, R.id.sb_cx, R.id.sb_zw};
        String[] types = {"totranslation", "cardiscern", "plantdiscern"};
        for (int i = 0; i < 3; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(types[i], shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        }
        // Without the camera permission it is asked for first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.sb_cx).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer a permission request, so the result is delivered by hand;
        // the waiting car click then goes ahead.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.idle();
        assertEquals("cardiscern", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        // Each record tab lists its type, also once the system has rebuilt the screen.
        c.recreate();
        main = identifyTab(c);
        // Page 0 lists all records and pages 1 to 3 list plant, car and translation. Rows come
        // newest first: inserted plant, translation, car, they are listed car, translation, plant.
        assertEquals(Arrays.asList("blue car", "Good morning", "no plant"), texts(page(main, 0)));
        assertEquals(Arrays.asList("no plant"), texts(page(main, 1)));
        assertEquals(Arrays.asList("blue car"), texts(page(main, 2)));
        assertEquals(Arrays.asList("Good morning"), texts(page(main, 3)));
        // Details: TranslateActivity for translation records, else DiscernContentActivity.
        menu(main, 3, 0, R.id.ll_details);
        TranslateActivity translate = TestSupport.follow(main, TranslateActivity.class);
        assertEquals(Arrays.asList("Good morning", "and hello"), texts(translate.getWindow().getDecorView()));
        menu(main, 0, 0, R.id.ll_details);
        // Each result becomes one block: its name, a newline, then its description.
        assertEquals(Arrays.asList("blue car\nMostly blue."), blocks(TestSupport.follow(main, DiscernContentActivity.class)));
        // Share sends the words, or each name followed by its description.
        menu(main, 2, 0, R.id.ll_share);
        // Shared text joins the name and the description with no separator, and the words are
        // joined the same way.
        assertEquals("blue carMostly blue.", sharedText(main));
        menu(main, 3, 0, R.id.ll_share);
        assertEquals("Good morningand hello", sharedText(main));
        // Rename and delete change the rows, and every tab refreshes.
        menu(main, 2, 0, R.id.ll_rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_name)).setText("My blue car");
        rename.findViewById(R.id.tv_confirm).performClick();
        TestSupport.idle();
        assertEquals(Arrays.asList("My blue car", "Good morning", "no plant"), texts(page(main, 0)));
        assertEquals("My blue car", dao.getByType("cardiscern").get(0).getName());
        // Row 1 of page 0 is the translation record; deleting it empties page 3 and leaves two
        // records.
        menu(main, 0, 1, R.id.ll_del);
        assertEquals(Arrays.asList("My blue car", "no plant"), texts(page(main, 0)));
        assertEquals(Arrays.asList(), texts(page(main, 3)));
        assertEquals(2, dao.getAll().size());
    }

    @Test
    public void photoOfTextBecomesRecordAndOpensTranslation() throws Exception {
        MainActivity main = identifyTab();
        // The two drawn lines become the record's words, the first line becomes its name, and the
        // picture is kept as a file.
        CameraActivity camera = shoot(camera(main, R.id.sb_pz), textPicture("text.png", "Hello reader", "Robolectric camera"));
        TranslateActivity translate = TestSupport.follow(camera, TranslateActivity.class);
        OcrScanningEntity record = DatabaseManager.getInstance(main).getOcrScanningDao().getAll().get(0);
        assertEquals("totranslation", record.getType());
        assertEquals(Arrays.asList("Hello reader", "Robolectric camera"), record.getWord());
        assertEquals("Hello reader", record.getName());
        assertTrue(new File(record.getPath()).isFile());
        assertEquals(record.getWord(), texts(translate.getWindow().getDecorView()));
        // The tab's lists took the record while the main screen stayed where it was.
        assertEquals(Arrays.asList("Hello reader"), texts(page(main, 3)));
        assertEquals(Arrays.asList("Hello reader"), texts(page(main, 0)));
    }

    @Test
    public void albumPictureOfPlantOpensResult() throws Exception {
        MainActivity main = identifyTab();
        // The picture is written to storage before the selector opens, so the album shows it as
        // its only entry.
        colourPicture("plant.jpg", new Color(30, 160, 40), Color.WHITE, 640, 480);
        CameraActivity camera = camera(main, R.id.sb_zw);
        camera.findViewById(R.id.iv_album).performClick();
        Activity selector = TestSupport.follow(camera, PictureSelectorSupporterActivity.class);
        RecyclerView grid = selector.findViewById(com.luck.picture.lib.R.id.recycler);
        // Waits for the one picture to appear; checking it and completing the selection hands it
        // back to the camera.
        TestSupport.idleUntil(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        selector.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        TestSupport.idleUntil(() -> shadowOf(camera).peekNextStartedActivity() != null);
        // Each colour region becomes a result, the larger share first: 75 percent green, then 25
        // percent white, measured on the full 640 by 480 picture.
        assertEquals(Arrays.asList("green plant\nA 640x480 picture; 75% of it is green.",
                "white plant\nA 640x480 picture; 25% of it is white."), blocks(TestSupport.follow(camera, DiscernContentActivity.class)));
        OcrScanningEntity record = DatabaseManager.getInstance(main).getOcrScanningDao().getByType("plantdiscern").get(0);
        assertEquals("green plant", record.getName());
        // The record is named after the first result and stores both results.
        assertEquals(2, record.getResult().size());
    }

    @Test
    public void carPhotoShowsPictureAndOneBlockPerResult() throws Exception {
        MainActivity main = identifyTab();
        File photo = colourPicture("car.jpg", Color.RED, Color.GREEN, 2400, 1800);
        CameraActivity camera = shoot(camera(main, R.id.sb_cx), photo);
        // The service got the photo as Luban compressed it (half as wide and high).
        assertEquals(Arrays.asList("red car\nA 1200x900 picture; 75% of it is red.", "green car\nA 1200x900 picture; 25% of it is green."),
                blocks(TestSupport.follow(camera, DiscernContentActivity.class)));
        // The record takes the first result's name and is listed on the car page.
        assertEquals("red car", DatabaseManager.getInstance(main).getOcrScanningDao().getByType("cardiscern").get(0).getName());
        assertEquals(Arrays.asList("red car"), texts(page(main, 2)));
    }

    private static String token(CameraActivity camera) throws Exception {
        // token is a private field of CameraActivity read by reflection, so renaming that field
        // breaks this helper.
        java.lang.reflect.Field token = CameraActivity.class.getDeclaredField("token");
        token.setAccessible(true);
        return (String) token.get(camera);
    }

    @Test
    public void eachTypeUsesItsOwnKeysAndOnlyTextKeepsItsToken() throws Exception {
        MainActivity main = identifyTab();
        int[] buttons = {R.id.sb_cx, R.id.sb_zw, R.id.sb_pz};
        String[] keys = {"vtb_baidu_type_identify_image_general", "vtb_baidu_type_identify_image_plant", "vtb_baidu_type_ocr_all"};
        for (int i = 0; i < 3; i++) {
            // camera returns only after the token request has ended, so the field is already set
            // when it is read.
            String token = token(camera(main, buttons[i]));
            // The stand-in's token ends with the client id it was issued for.
            assertTrue(token, token.endsWith("." + SPUtils.getInstance().getString(keys[i] + "_key")));
            // For car and plant (i < 2) BaiduToken stays empty; only the text button, clicked
            // last, stores its token there, which is why the order matters.
            assertEquals(i < 2 ? "" : token, SPUtils.getInstance().getString("BaiduToken"));
        }
    }

    @Test
    public void answersWithoutResultsShowTheServiceMessageElseTheGenericOne() throws Exception {
        MainActivity main = identifyTab();
        // Nothing to read: the service answers an empty list and no message.
        CameraActivity camera = shoot(camera(main, R.id.sb_pz), null);
        // With no picture, the generic failure toast shows and no next screen starts.
        assertEquals("识别失败,请检查图片是否正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(camera).getNextStartedActivity());
        // Keys the key server did not hand out: no token is handed on, and the service refuses with its message.
        for (String type : new String[]{"vtb_baidu_type_ocr_all", "vtb_baidu_type_identify_image_general"}) {
            // Removing key and secret for the text and general types leaves those two cameras
            // without credentials.
            SPUtils.getInstance().remove(type + "_key");
            SPUtils.getInstance().remove(type + "_secret");
        }
        for (int button : new int[]{R.id.sb_pz, R.id.sb_cx}) {
            camera = camera(main, button);
            // With no key stored, no token request succeeds and the field stays null.
            assertNull(token(camera));
            shoot(camera, colourPicture("any.jpg", Color.RED, Color.BLUE, 64, 48));
            // The service's own message is shown here instead of the generic toast.
            assertEquals("Access token invalid or no longer valid", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(camera).getNextStartedActivity());
        }
        // No network: the same generic toast.
        camera = camera(main, R.id.sb_cx);
        // Binding port 0 and then closing the socket gives a local port with nothing listening, so
        // any HTTPS request through that proxy fails to connect.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        // The finally block clears the proxy even if shoot throws, so later requests and tests are
        // not sent to the closed port.
        try {
            shoot(camera, colourPicture("any.jpg", Color.RED, Color.BLUE, 64, 48));
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        assertEquals("识别失败,请检查图片是否正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(camera).getNextStartedActivity());
        // None of the failed attempts stored a record.
        assertEquals(0, DatabaseManager.getInstance(main).getOcrScanningDao().getAll().size());
    }
}
