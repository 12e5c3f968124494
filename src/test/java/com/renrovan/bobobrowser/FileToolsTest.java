package com.renrovan.bobobrowser;

import static com.renrovan.bobobrowser.TestSupport.follow;
import static com.renrovan.bobobrowser.TestSupport.idle;
import static com.renrovan.bobobrowser.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lgzkmbg.llq.R;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.dao.FileHandleDao;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;
import com.renrovan.bobobrowser.ui.mime.file.FileActivity;
import com.renrovan.bobobrowser.ui.mime.file.ImagePdfActivity;
import com.renrovan.bobobrowser.ui.mime.file.ZipActivity;
import com.renrovan.bobobrowser.ui.mime.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.standin.pdf.ShadowPdfDocument;
import org.standin.pdf.ShadowPdfRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {ShadowPdfDocument.class, ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class FileToolsTest {
    private FileHandleDao dao;

    @Before
    public void setUp() {
        TestSupport.hostUp();
        dao = DatabaseManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getFileHandleDao();
    }

    static File put(String path, String text) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    static File picture(String path, int color) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    static void shot(Activity a, String name) throws IOException {
        shot(a.getWindow().getDecorView(), name);
    }

    static void shot(View root, String name) throws IOException {
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static RecyclerView list(FragmentActivity host, Fragment parent, int page) {
        Fragment f = (parent == null ? host.getSupportFragmentManager() : parent.getChildFragmentManager()).findFragmentByTag("f" + page);
        return f.requireView().findViewById(R.id.recycler);
    }

    static FileHandleEntity record(File f, String type) {
        FileHandleEntity e = new FileHandleEntity();
        e.setPath(f.getAbsolutePath());
        e.setRealPath(f.getAbsolutePath());
        e.setFileName(f.getName());
        e.setSize(f.length());
        e.setDateAddedTime(f.lastModified());
        e.setType(type);
        return e;
    }

    @Test
    public void toolsTab() throws Exception {
        File zip = put("out/keep.tar.zip", "zip bytes");
        File pdf = put("PdfImages/report.pdf", "pdf bytes");
        dao.insert(record(zip, "FILE_COMPRESS"));
        dao.insert(record(pdf, "FILE_CONVERSION"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_four).performClick();
        idle();
        Fragment four = main.getSupportFragmentManager().findFragmentByTag("f3");
        main.findViewById(R.id.iv_format).performClick();
        assertEquals(ImagePdfActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tool_compress).performClick();
        assertEquals(FileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tool_unzip).performClick();
        idle();
        assertEquals(ZipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shot(main, "j16-tools");
        assertEquals(2, list(main, four, 0).getAdapter().getItemCount());
        assertEquals(1, list(main, four, 1).getAdapter().getItemCount());
        assertEquals(1, list(main, four, 2).getAdapter().getItemCount());
        assertEquals(0, list(main, four, 3).getAdapter().getItemCount());

        RecyclerView all = list(main, four, 0);
        menu(all, 0, R.id.ll_details);
        android.widget.PopupWindow details = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(details.isShowing());
        assertEquals("report.pdf", ((TextView) details.getContentView().findViewById(R.id.tv_name)).getText().toString());
        System.out.println("path row: " + ((TextView) details.getContentView().findViewById(R.id.tv_02)).getText());
        shot(details.getContentView(), "j16-details");
        details.dismiss();
        idle();

        menu(all, 0, R.id.ll_rename);
        Dialog naming = ShadowDialog.getLatestDialog();
        shot(naming.getWindow().getDecorView(), "j16-rename");
        ((EditText) naming.findViewById(R.id.et_name)).setText("final");
        naming.findViewById(R.id.tv_confirm).performClick();
        idle();
        File renamed = new File(pdf.getParent(), "final.pdf");
        assertTrue(renamed.exists());
        assertFalse(pdf.exists());
        assertEquals("final.pdf", dao.getByType("FILE_CONVERSION").get(0).getFileName());
        assertEquals("final.pdf", ((TextView) list(main, four, 1).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        menu(all, 0, R.id.ll_share);
        Intent share = shadowOf(main).getNextStartedActivity();
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", sent.getType());
        System.out.println("share " + sent.getExtras());

        menu(all, 1, R.id.ll_del);
        assertFalse(zip.exists());
        assertEquals(1, dao.getAll().size());
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals(0, list(main, four, 2).getAdapter().getItemCount());
    }

    @Test
    public void imagesToPdfAndBack() throws Exception {
        picture("DCIM/red.jpg", Color.RED);
        picture("DCIM/blue.jpg", Color.BLUE);
        put("Download/notes.txt", "text");
        ImagePdfActivity act = Robolectric.buildActivity(ImagePdfActivity.class).setup().get();
        RecyclerView images = list(act, null, 0);
        idleUntil(() -> images.getAdapter().getItemCount() == 2);
        idle();
        images.getChildAt(0).findViewById(R.id.iv_more).performClick();
        images.getChildAt(1).findViewById(R.id.iv_more).performClick();
        idle();
        TextView confirm = act.findViewById(R.id.tv_confirm);
        assertEquals("开始转换(2)", confirm.getText().toString());
        shot(act, "j17-images");
        confirm.performClick();
        idle();
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.et_name)).setText("album");
        naming.findViewById(R.id.tv_confirm).performClick();
        idle();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        File dir = act.getExternalFilesDir("PdfImages");
        System.out.println(java.util.Arrays.toString(dir.list()));
        File pdf = dir.listFiles()[0];
        File moved = new File(Environment.getExternalStorageDirectory(), "Documents/" + pdf.getName());
        moved.getParentFile().mkdirs();
        assertTrue(pdf.renameTo(moved));
        act.finish();
        ImagePdfActivity.imageList.clear();
        act = Robolectric.buildActivity(ImagePdfActivity.class).setup().get();
        ((com.google.android.material.tabs.TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        RecyclerView pdfs = list(act, null, 1);
        idleUntil(() -> pdfs.getAdapter().getItemCount() == 1);
        idle();
        pdfs.getChildAt(0).findViewById(R.id.iv_more).performClick();
        idle();
        shot(act, "j17-pdfs");
        act.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> dir.list().length == 2);
        idle();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + java.util.Arrays.toString(dir.list()));
        for (File f : dir.listFiles()) {
            android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
            Bitmap b = android.graphics.BitmapFactory.decodeFile(f.getPath());
            System.out.println(f.getName() + " " + b.getWidth() + "x" + b.getHeight() + " " + Integer.toHexString(b.getPixel(5, 5)));
        }
    }

    static void menu(RecyclerView list, int row, int item) throws IOException {
        list.getChildAt(row).findViewById(R.id.iv_tool).performClick();
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        shot(menu.getWindow().getDecorView(), "j16-menu");
        assertTrue(menu.isShowing());
        menu.findViewById(item).performClick();
        idle();
    }
}
