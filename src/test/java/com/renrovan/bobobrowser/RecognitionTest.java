package com.renrovan.bobobrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** J11 identify tab, J12 photo recognition, J14 recognition result, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecognitionTest {
    static final String GENERIC = "识别失败,请检查图片是否正确";

    @Before
    public void setUp() {
        hostUp();
    }

    /** The host: a device plays the shutter sound, and its clock has run for a while (PictureSelector drops "double clicks" within 600 ms of boot). */
    static void hostUp() {
        TestSupport.hostUp();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /** The main screen, once the key server's keys are stored, on the identify tab. */
    static MainActivity identifyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> !SPUtils.getInstance().getString("vtb_baidu_type_identify_image_general_key").isEmpty());
        main.findViewById(R.id.rb_three).performClick();
        TestSupport.idle();
        return main;
    }

    /** Opens the camera with one of the tab's buttons and waits for its token request to end. */
    static CameraActivity camera(MainActivity main, int button) {
        main.findViewById(button).performClick();
        CameraActivity camera = TestSupport.follow(main, CameraActivity.class);
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
        return camera;
    }

    /** Takes the picture with the stand-in camera and waits for the next screen or a toast. */
    static CameraActivity shoot(CameraActivity camera, File picture) {
        if (picture == null) System.clearProperty("camera.standin.image");
        else System.setProperty("camera.standin.image", picture.getPath());
        camera.findViewById(R.id.iv_kuaimen).performClick();
        TestSupport.idleUntil(() -> shadowOf(camera).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return camera;
    }

    static File textPicture(String name, String... lines) throws Exception {
        BufferedImage img = new BufferedImage(1000, 70 + 90 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font("DejaVu Sans", Font.PLAIN, 48));
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 40, 90 + 90 * i);
        return write(img, name);
    }

    /** Three quarters in one colour, the rest in another. */
    static File colourPicture(String name, Color main, Color rest) throws Exception {
        BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(rest);
        g.fillRect(0, 0, 640, 480);
        g.setColor(main);
        g.fillRect(0, 0, 640, 360);
        return write(img, name);
    }

    static File write(BufferedImage img, String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        ImageIO.write(img, "png", file);
        return file;
    }

    static void screen(Activity activity, String name) throws Exception {
        TestSupport.idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static List<String> texts(View parent, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView list = parent.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            out.add((text == null ? (TextView) list.getChildAt(i).findViewById(R.id.tv_text) : text).getText().toString());
        }
        return out;
    }

    /** Record page i of the identify tab (all, plant, car, translation). */
    static View page(MainActivity main, int i) {
        RecyclerView pages = (RecyclerView) ((ViewPager2) main.findViewById(R.id.view_pager2)).getChildAt(0);
        return pages.findViewHolderForAdapterPosition(i).itemView;
    }

    static List<String> blocks(DiscernContentActivity content) {
        TestSupport.idleUntil(() -> ((ImageView) content.findViewById(R.id.iv_image)).getDrawable() != null);
        LinearLayout blocks = content.findViewById(R.id.ll_content);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < blocks.getChildCount(); i++) out.add(((TextView) blocks.getChildAt(i)).getText().toString());
        return out;
    }

    static OcrScanningEntity record(String type, String name, String path, ArrayList<String> word, String resultJson) {
        OcrScanningEntity e = new OcrScanningEntity();
        e.setType(type);
        e.setName(name);
        e.setPath(path);
        e.setWord(word);
        e.setResult(StringConverter.toResultList(resultJson));
        e.setCreateTime(System.currentTimeMillis());
        return e;
    }

    /** Clicks the tool icon of row `row` on page `page`, then `item` in the record menu. */
    static void menu(MainActivity main, int page, int row, int item) {
        RecyclerView list = page(main, page).findViewById(R.id.recycler);
        texts(page(main, page), R.id.recycler);
        list.getChildAt(row).findViewById(R.id.iv_tool).performClick();
        TestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        TestSupport.idle();
    }

    @Test
    public void identifyTabOpensCameraAndManagesRecords() throws Exception {
        OcrScanningDao dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getOcrScanningDao();
        File words = textPicture("words.png", "Good morning");
        File car = colourPicture("car.png", Color.BLUE, Color.WHITE);
        dao.insert(record("totranslation", "Good morning", words.getPath(), new ArrayList<>(Arrays.asList("Good morning", "and hello")), null));
        dao.insert(record("cardiscern", "blue car", car.getPath(), null,
                "[{\"name\":\"blue car\",\"score\":0.75,\"baike_info\":{\"description\":\"Mostly blue.\"}}]"));
        MainActivity main = identifyTab();
        screen(main, "identify_tab");
        // The three buttons, once the camera is allowed; a refused camera opens nothing.
        int[] buttons = {R.id.sb_pz, R.id.sb_cx, R.id.sb_zw};
        String[] types = {"totranslation", "cardiscern", "plantdiscern"};
        for (int i = 0; i < 3; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(types[i], shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        }
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.sb_cx).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Each record tab lists its type.
        assertEquals(Arrays.asList("blue car", "Good morning"), texts(page(main, 0), R.id.recycler));
        assertEquals(Arrays.asList(), texts(page(main, 1), R.id.recycler));
        assertEquals(Arrays.asList("blue car"), texts(page(main, 2), R.id.recycler));
        assertEquals(Arrays.asList("Good morning"), texts(page(main, 3), R.id.recycler));
        // Details: translation records open TranslateActivity, the others DiscernContentActivity.
        menu(main, 3, 0, R.id.ll_details);
        TranslateActivity translate = TestSupport.follow(main, TranslateActivity.class);
        assertEquals(Arrays.asList("Good morning", "and hello"), texts(translate.getWindow().getDecorView(), R.id.recycler));
        menu(main, 0, 0, R.id.ll_details);
        assertEquals(Arrays.asList("blue car\nMostly blue."), blocks(TestSupport.follow(main, DiscernContentActivity.class)));
        // Share sends the text: the words, or each name followed by its description.
        menu(main, 2, 0, R.id.ll_share);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("blue carMostly blue.", share.getStringExtra(Intent.EXTRA_TEXT));
        menu(main, 3, 0, R.id.ll_share);
        share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Good morningand hello", share.getStringExtra(Intent.EXTRA_TEXT));
        // Rename and delete change the stored rows, and every tab refreshes.
        menu(main, 2, 0, R.id.ll_rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_name)).setText("My blue car");
        rename.findViewById(R.id.tv_confirm).performClick();
        TestSupport.idle();
        assertEquals(Arrays.asList("My blue car", "Good morning"), texts(page(main, 0), R.id.recycler));
        assertEquals("My blue car", dao.getByType("cardiscern").get(0).getName());
        menu(main, 0, 1, R.id.ll_del);
        assertEquals(Arrays.asList("My blue car"), texts(page(main, 0), R.id.recycler));
        assertEquals(Arrays.asList(), texts(page(main, 3), R.id.recycler));
        assertEquals(1, dao.getAll().size());
    }

    @Test
    public void photoOfTextBecomesRecordAndOpensTranslation() throws Exception {
        MainActivity main = identifyTab();
        File picture = textPicture("text.png", "Hello reader", "Robolectric camera");
        CameraActivity camera = shoot(camera(main, R.id.sb_pz), picture);
        screen(camera, "camera");
        TranslateActivity translate = TestSupport.follow(camera, TranslateActivity.class);
        List<OcrScanningEntity> records = DatabaseManager.getInstance(main).getOcrScanningDao().getAll();
        assertEquals(1, records.size());
        OcrScanningEntity record = records.get(0);
        assertEquals("totranslation", record.getType());
        assertEquals(Arrays.asList("Hello reader", "Robolectric camera"), record.getWord());
        assertEquals("Hello reader", record.getName());
        assertTrue(new File(record.getPath()).isFile());
        assertEquals(record.getWord(), texts(translate.getWindow().getDecorView(), R.id.recycler));
        screen(translate, "translate");
        // The tab's lists took the new record while the main screen stayed in front.
        assertEquals(Arrays.asList("Hello reader"), texts(page(main, 3), R.id.recycler));
        assertEquals(Arrays.asList("Hello reader"), texts(page(main, 0), R.id.recycler));
    }

    @Test
    public void albumPictureOfPlantOpensResult() throws Exception {
        MainActivity main = identifyTab();
        colourPicture("plant.png", new Color(30, 160, 40), Color.WHITE);
        CameraActivity camera = camera(main, R.id.sb_zw);
        camera.findViewById(R.id.iv_album).performClick();
        Activity selector = TestSupport.follow(camera, PictureSelectorSupporterActivity.class);
        RecyclerView grid = selector.findViewById(com.luck.picture.lib.R.id.recycler);
        TestSupport.idleUntil(() -> grid.getChildCount() == 1
                && ((ImageView) grid.getChildAt(0).findViewById(com.luck.picture.lib.R.id.ivPicture)).getDrawable() != null);
        screen(selector, "album");
        grid.getChildAt(0).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        selector.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        TestSupport.idleUntil(() -> shadowOf(camera).peekNextStartedActivity() != null);
        DiscernContentActivity content = TestSupport.follow(camera, DiscernContentActivity.class);
        assertEquals(Arrays.asList("green plant\nA 640x480 picture; 75% of it is green.",
                "white plant\nA 640x480 picture; 25% of it is white."), blocks(content));
        OcrScanningEntity record = DatabaseManager.getInstance(main).getOcrScanningDao().getByType("plantdiscern").get(0);
        assertEquals("green plant", record.getName());
        assertEquals(2, record.getResult().size());
    }

    @Test
    public void carPhotoShowsPictureAndOneBlockPerResult() throws Exception {
        MainActivity main = identifyTab();
        CameraActivity camera = shoot(camera(main, R.id.sb_cx), colourPicture("car.png", Color.RED, Color.GREEN));
        DiscernContentActivity content = TestSupport.follow(camera, DiscernContentActivity.class);
        assertEquals(Arrays.asList("red car\nA 640x480 picture; 75% of it is red.",
                "green car\nA 640x480 picture; 25% of it is green."), blocks(content));
        screen(content, "discern");
        OcrScanningEntity record = DatabaseManager.getInstance(main).getOcrScanningDao().getByType("cardiscern").get(0);
        assertEquals("red car", record.getName());
        assertEquals(Arrays.asList("red car"), texts(page(main, 2), R.id.recycler));
    }

    private static String token(CameraActivity camera) throws Exception {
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
            String token = token(camera(main, buttons[i]));
            // The stand-in's token ends with the client id it was issued for.
            assertTrue(token, token.endsWith("." + SPUtils.getInstance().getString(keys[i] + "_key")));
            assertEquals(i < 2 ? "" : token, SPUtils.getInstance().getString("BaiduToken"));
        }
    }

    @Test
    public void answersWithoutResultsShowTheServiceMessageElseTheGenericOne() throws Exception {
        MainActivity main = identifyTab();
        // A picture with no text: the service answers an empty list and no message.
        CameraActivity camera = shoot(camera(main, R.id.sb_pz), null);
        assertEquals(GENERIC, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(camera).getNextStartedActivity());
        // Keys the key server did not hand out: no token is handed on, and the service refuses with its message.
        for (String type : new String[]{"vtb_baidu_type_ocr_all", "vtb_baidu_type_identify_image_general"}) {
            SPUtils.getInstance().remove(type + "_key");
            SPUtils.getInstance().remove(type + "_secret");
        }
        for (int button : new int[]{R.id.sb_pz, R.id.sb_cx}) {
            camera = camera(main, button);
            assertNull(token(camera));
            shoot(camera, colourPicture("any.png", Color.RED, Color.BLUE));
            assertEquals("Access token invalid or no longer valid", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(camera).getNextStartedActivity());
        }
        assertEquals(0, DatabaseManager.getInstance(main).getOcrScanningDao().getAll().size());
    }
}
