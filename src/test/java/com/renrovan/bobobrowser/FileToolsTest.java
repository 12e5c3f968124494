/*
 * Exercises the tools tab and its three tools from start to finish. Files are written to shared
 * storage and records are inserted through FileHandleDao. Screens are then driven to turn images
 * into a PDF and back, to compress picked files into a zip, and to extract an archive. The static
 * helpers are shared with FileToolsRulesTest. fresh() runs before each test because the pickers
 * keep their selections in static lists. WatchedConverter is put in place of the screen's
 * converter by reflection, to record the worker thread and any cancellation.
 */
package com.renrovan.bobobrowser;

import static com.renrovan.bobobrowser.TestSupport.find;
import static com.renrovan.bobobrowser.TestSupport.follow;
import static com.renrovan.bobobrowser.TestSupport.idle;
import static com.renrovan.bobobrowser.TestSupport.idleUntil;
import static com.renrovan.bobobrowser.TestSupport.storage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lgzkmbg.llq.R;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.dao.FileHandleDao;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;
import com.renrovan.bobobrowser.ui.mime.file.FileActivity;
import com.renrovan.bobobrowser.ui.mime.file.ImagePdfActivity;
import com.renrovan.bobobrowser.ui.mime.file.ZipActivity;
import com.renrovan.bobobrowser.ui.mime.main.MainActivity;
import com.renrovan.bobobrowser.utils.PDFToImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** The tools tab and its records, image ↔ PDF, compress, unzip. */
@RunWith(RobolectricTestRunner.class)
public class FileToolsTest {
    FileHandleDao dao;

    @Before
    public void setUp() {
        TestSupport.hostUp();
        // The static picks are cleared before the DAO is fetched, so no earlier test's selection
        // leaks in.
        fresh();
        dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getFileHandleDao();
    }

    /** The pickers' static selections start empty, as in a new process. */
    static void fresh() {
        ImagePdfActivity.imageList.clear();
        ImagePdfActivity.pdfList.clear();
        FileActivity.chooseItem.clear();
    }

    static File put(String path, String text) throws IOException {
        File f = storage(path);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    static File picture(String path, int color) throws IOException {
        File f = storage(path);
        // A 120×80 picture of one colour. The pixel at (60, 40) is its centre, and it is read back
        // after conversion to tell the pages apart.
        Bitmap b = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(color);
        // The stream is closed before returning, so the PNG is complete when a screen scans it.
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Each entry holds its own name as content, so an extracted file can be checked by reading it.
     * Names containing "/" become subfolders when extracted.
     */
    static File zip(String path, String... entries) throws IOException {
        File f = storage(path);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            for (String e : entries) {
                out.putNextEntry(new ZipEntry(e));
                out.write(e.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return f;
    }

    static FileHandleEntity record(File f, String type) {
        FileHandleEntity e = new FileHandleEntity();
        e.setPath(f.getPath());
        // Path and real path are both set to the file's own path; the type string picks the page
        // of records the row appears on.
        e.setRealPath(f.getPath());
        e.setFileName(f.getName());
        e.setSize(f.length());
        e.setType(type);
        return e;
    }

    /** The list of a pager page: pages of an activity's pager, or of a fragment's, are tagged "f" + position. */
    static RecyclerView list(FragmentActivity host, Fragment parent, int page) {
        // A null parent means the activity's own pager; otherwise the pager inside that fragment
        // is searched.
        Fragment f = (parent == null ? host.getSupportFragmentManager() : parent.getChildFragmentManager()).findFragmentByTag("f" + page);
        // requireView throws if the page's view has not been created yet.
        return f.requireView().findViewById(R.id.recycler);
    }

    static void tap(RecyclerView list, int row, int view) {
        list.getChildAt(row).findViewById(view).performClick();
        idle();
    }

    static String text(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    static Dialog typeName(String name) {
        // Uses whichever dialog opened last, so it must be called right after the click that opens
        // the name popup.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_name)).setText(name);
        return popup;
    }

    /** The latest toast's text, also for utilcode's ToastUtils, whose toasts carry their own view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A plain toast carries its text, so that text is returned. A toast with its own view
        // carries none, so its message view is read instead. With no toast at all, the result is
        // null.
        if (t == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** In the zip popup: the folder field opens the folder dialog; enter the named folder of the storage root and confirm. */
    static void chooseFolder(Dialog popup, String name) {
        popup.findViewById(R.id.tv_file_path).performClick();
        idle();
        AlertDialog folders = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = (ListView) find(folders.getWindow().getDecorView(), ListView.class::isInstance);
        for (int i = 0; i < rows.getCount(); i++) {
            // Clicking the row whose label equals the name selects that folder. If no row matches,
            // nothing is selected and the final assert fails.
            if (name.equals(rows.getItemAtPosition(i))) rows.performItemClick(null, i, i);
        }
        folders.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The folder field must then show the full path of the chosen folder.
        assertEquals(storage(name).getPath(), ((TextView) popup.findViewById(R.id.tv_file_path)).getText().toString());
    }

    /** The screen's converter, watched: the thread that makes the PDF, and whether a cancel came. */
    static class WatchedConverter extends PDFToImage {
        Thread imagesThread;
        boolean cancelled;

        @Override
        public void convertImagesToPdf(String[] imagePaths, String pdfPath) throws IOException {
            // The current thread is recorded before delegating, so the test can check that the
            // conversion did not run on the main thread.
            imagesThread = Thread.currentThread();
            super.convertImagesToPdf(imagePaths, pdfPath);
        }

        @Override
        public void cancel() {
            cancelled = true;
            super.cancel();
        }
    }

    static WatchedConverter watch(ImagePdfActivity act) throws Exception {
        // The private converter field is replaced after setup, so every conversion started later
        // goes through the watched instance.
        java.lang.reflect.Field field = ImagePdfActivity.class.getDeclaredField("pdfToImageConvert");
        field.setAccessible(true);
        WatchedConverter converter = new WatchedConverter();
        field.set(act, converter);
        return converter;
    }

    static void menu(RecyclerView records, int row, int item) {
        // Opens the row's tool popup; the item is then clicked in the latest dialog.
        tap(records, row, R.id.iv_tool);
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        idle();
    }

    @Test
    public void toolsTabOpensToolsAndHandlesRecords() throws Exception {
        // A double suffix, used to check that rename keeps only the last one.
        File zip = put("Archives/keep.tar.zip", "zip");
        File pdf = put("Documents/report.pdf", "pdf");
        File readme = put("Documents/README", "readme");
        // Inserted as README, the zip, then the PDF. The all-records page lists the newest first:
        // report.pdf, keep.tar.zip, README.
        dao.insert(record(readme, "FILE_CONVERSION"));
        dao.insert(record(zip, "FILE_COMPRESS"));
        dao.insert(record(pdf, "FILE_CONVERSION"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_four).performClick();
        idle();
        main.findViewById(R.id.iv_format).performClick();
        assertEquals(ImagePdfActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tool_compress).performClick();
        assertEquals(FileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tool_unzip).performClick();
        assertEquals(ZipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Fragment four = main.getSupportFragmentManager().findFragmentByTag("f3");
        RecyclerView all = list(main, four, 0);
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals("report.pdf", text(list(main, four, 1), 0));
        assertEquals("keep.tar.zip", text(list(main, four, 2), 0));
        // Page 3 holds unzip records, of which there are none yet.
        assertEquals(0, list(main, four, 3).getAdapter().getItemCount());

        menu(all, 0, R.id.ll_details);
        PopupWindow details = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(details.isShowing());
        assertEquals("report.pdf", ((TextView) details.getContentView().findViewById(R.id.tv_name)).getText().toString());
        // The details popup shows the containing folder with a trailing slash.
        assertEquals(pdf.getParent() + "/", ((TextView) details.getContentView().findViewById(R.id.tv_02)).getText().toString());
        details.dismiss();

        // Rename keeps only the last suffix, on disk and in the row; share and delete then find the renamed file.
        menu(all, 1, R.id.ll_rename);
        // "final" gets the last suffix ".zip", giving final.zip; the ".tar" part is dropped.
        typeName("final").findViewById(R.id.tv_confirm).performClick();
        idle();
        File renamed = storage("Archives/final.zip");
        assertTrue(renamed.exists());
        assertFalse(zip.exists());
        assertEquals("final.zip", dao.getByType("FILE_COMPRESS").get(0).getFileName());
        assertEquals("final.zip", text(list(main, four, 2), 0));

        menu(all, 1, R.id.ll_share);
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the ACTION_SEND carrying the
        // file's Uri.
        Intent sent = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("final.zip", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());

        // Deleting removes the file, its record, and its row from both the all page and the
        // compress page.
        menu(all, 1, R.id.ll_del);
        assertFalse(renamed.exists());
        assertEquals(2, dao.getAll().size());
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals(0, list(main, four, 2).getAdapter().getItemCount());

        // A name without a suffix is renamed whole; a name that another file holds is refused, and
        // the file and its row keep theirs.
        menu(all, 1, R.id.ll_rename);
        // README, now row 1, is renamed to a name that report.pdf already holds in the same
        // folder, so the rename fails.
        typeName("report.pdf").findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("重命名失败", toast());
        assertTrue(readme.exists());
        // The failed rename leaves the README record pointing at its old path.
        assertEquals(readme.getPath(), dao.getByType("FILE_CONVERSION").get(1).getRealPath());
        menu(all, 1, R.id.ll_rename);
        // A name with no suffix is used whole, and the file's content moves with it.
        typeName("NOTES").findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("readme", new String(Files.readAllBytes(storage("Documents/NOTES").toPath()), StandardCharsets.UTF_8));
        assertEquals("NOTES", text(all, 1));
    }

    @Test
    public void imagesBecomeOnePdfAndPdfPagesBecomeImages() throws Exception {
        picture("DCIM/red.png", Color.RED);
        picture("DCIM/blue.png", Color.BLUE);
        // A text file that the image tab must leave out, as the wait for exactly two rows shows.
        put("Download/notes.txt", "text");
        ActivityController<ImagePdfActivity> controller = Robolectric.buildActivity(ImagePdfActivity.class).setup();
        ImagePdfActivity act = controller.get();
        // The watched converter is swapped in before any pick, so the conversion uses it.
        WatchedConverter converter = watch(act);
        RecyclerView images = list(act, null, 0);
        idleUntil(() -> images.getAdapter().getItemCount() == 2);
        tap(images, 0, R.id.iv_more);
        tap(images, 1, R.id.iv_more);
        act.findViewById(R.id.tv_confirm).performClick();
        idle();
        typeName("album").findViewById(R.id.tv_confirm).performClick();
        // Conversion finishes off the main thread, so the test polls until the saved toast
        // appears.
        idleUntil(() -> toast().startsWith("文件已保存在"));
        assertNotSame(Looper.getMainLooper().getThread(), converter.imagesThread);
        File dir = act.getExternalFilesDir("PdfImages");
        File[] made = dir.listFiles();
        assertEquals(1, made.length);
        // The PDF is named after the typed name followed by digits.
        assertTrue(made[0].getName().matches("album\\d+\\.pdf"));
        // After this one conversion, the table holds two conversion records.
        assertEquals(2, dao.getByType("FILE_CONVERSION").size());
        controller.pause().stop().destroy();

        // The PDF is moved into Documents so the PDF tab's scan finds it, which leaves the output
        // folder empty for the pages.
        File pdf = storage("Documents/" + made[0].getName());
        assertTrue(made[0].renameTo(pdf));
        controller = Robolectric.buildActivity(ImagePdfActivity.class).setup();
        act = controller.get();
        converter = watch(act);
        ((TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView pdfs = list(act, null, 1);
        idleUntil(() -> pdfs.getAdapter().getItemCount() == 1);
        tap(pdfs, 0, R.id.iv_more);
        act.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> toast().startsWith("文件已保存在"));
        // Two images became two pages, so two PNGs now sit in the output folder, with one more
        // conversion record.
        assertEquals(2, dir.list().length);
        assertEquals(3, dao.getByType("FILE_CONVERSION").size());
        Set<Integer> colours = new HashSet<>();
        for (File page : dir.listFiles()) {
            assertTrue(page.getName().matches("album\\d+page_[01]\\.png"));
            // The centre pixel of each page must be one of the two source colours, and together
            // both colours must appear.
            colours.add(BitmapFactory.decodeFile(page.getPath()).getPixel(60, 40));
        }
        assertEquals(Set.of(Color.RED, Color.BLUE), colours);
        // Leaving by the toolbar stops a conversion that may still run.
        act.findViewById(R.id.toolbar_back).performClick();
        controller.pause().stop().destroy();
        assertTrue(converter.cancelled);
    }

    @Test
    public void pickedFilesBecomeAZipInTheChosenFolder() throws Exception {
        picture("DCIM/cat.png", Color.GREEN);
        put("Music/song.mp3", "song");
        put("Documents/plan.docx", "plan");
        // Creates the Archives folder so the folder dialog has it to list.
        storage("Archives/x").mkdirs();
        // The system rebuilds the screen first: each tab keeps its kind and still counts the picks.
        ActivityController<FileActivity> controller = Robolectric.buildActivity(FileActivity.class).setup().recreate();
        FileActivity act = controller.get();
        // Before anything is picked, confirming only shows the no-selection toast.
        act.findViewById(R.id.tv_confirm).performClick();
        assertEquals("没有选择文件", toast());
        // Page 4 lists documents and page 2 pictures; page 0 lists all three files.
        RecyclerView docs = list(act, null, 4);
        RecyclerView pictures = list(act, null, 2);
        idleUntil(() -> list(act, null, 0).getAdapter().getItemCount() == 3 && docs.getAdapter().getItemCount() == 1
                && pictures.getAdapter().getItemCount() == 1);
        tap(docs, 0, R.id.iv_more);
        tap(pictures, 0, R.id.iv_more);
        TextView confirm = act.findViewById(R.id.tv_confirm);
        // Picks from different tabs add up in one count.
        assertEquals("开始压缩(2)", confirm.getText().toString());
        confirm.performClick();
        idle();
        // A name that already ends in .zip is kept as typed.
        Dialog settings = typeName("bundle.zip");
        chooseFolder(settings, "Archives");
        settings.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("压缩成功", toast());
        File made = storage("Archives/bundle.zip");
        List<String> names = new ArrayList<>();
        try (ZipFile z = new ZipFile(made)) {
            Collections.list(z.entries()).forEach(e -> names.add(e.getName()));
        }
        Collections.sort(names);
        // The entries are the bare file names, without their folders.
        assertEquals(List.of("cat.png", "plan.docx"), names);
        FileHandleEntity rec = dao.getByType("FILE_COMPRESS").get(0);
        assertEquals("bundle.zip", rec.getFileName());
        // The record stores the archive's name and full path as a compress record.
        assertEquals(made.getPath(), rec.getRealPath());
    }

    @Test
    public void pickedArchiveIsExtractedAndShowsInTheUnzipRecords() throws Exception {
        zip("Download/photos.zip", "a.txt", "sub/b.txt");
        zip("Download/other.zip", "c.txt");
        // Only the two archives are listed; the text file is left out.
        put("Download/notes.txt", "text");
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        main.findViewById(R.id.rb_four).performClick();
        idle();
        main.findViewById(R.id.tool_unzip).performClick();
        mainController.pause().stop();
        ZipActivity act = follow(main, ZipActivity.class);
        RecyclerView rows = act.findViewById(R.id.recycler);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 is photos.zip in the order this list shows.
        assertEquals("photos.zip", text(rows, 1));
        tap(rows, 1, R.id.iv_more);
        act.findViewById(R.id.tv_confirm).performClick();
        idle();
        // The typed name's suffix is dropped, so the archive is extracted into a folder named
        // pics.
        Dialog settings = typeName("pics.rar");
        chooseFolder(settings, "Download");
        settings.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("解压成功", toast());
        // The extracted a.txt holds its own entry name, and the subfolder entry becomes
        // pics/sub/b.txt.
        assertEquals("a.txt", new String(Files.readAllBytes(storage("Download/pics/a.txt").toPath()), StandardCharsets.UTF_8));
        assertTrue(storage("Download/pics/sub/b.txt").exists());

        act.finish();
        // With the unzip screen finished, main comes back and reloads its records.
        mainController.restart().resume();
        idle();
        Fragment four = main.getSupportFragmentManager().findFragmentByTag("f3");
        // The unzip record carries the source archive's name, not the folder it was extracted to.
        assertEquals("photos.zip", text(list(main, four, 3), 0));
        assertEquals(1, list(main, four, 0).getAdapter().getItemCount());
    }
}
