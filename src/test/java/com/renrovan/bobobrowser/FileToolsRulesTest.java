/*
 * Pins the rules the file tools rest on. It checks which files MediaFileUtils.getFilesByMediaType
 * returns for each type number, and how ImagePdfActivity keeps picks in its static imageList and
 * pdfList. It also checks that the tools tab opens nothing when storage permission is refused.
 * Files are written with the helpers from FileToolsTest. setUp clears the static pick lists,
 * because static fields outlive any one activity instance within the test process.
 */
package com.renrovan.bobobrowser;

import static com.renrovan.bobobrowser.FileToolsTest.fresh;
import static com.renrovan.bobobrowser.FileToolsTest.list;
import static com.renrovan.bobobrowser.FileToolsTest.picture;
import static com.renrovan.bobobrowser.FileToolsTest.put;
import static com.renrovan.bobobrowser.FileToolsTest.tap;
import static com.renrovan.bobobrowser.FileToolsTest.toast;
import static com.renrovan.bobobrowser.TestSupport.idle;
import static com.renrovan.bobobrowser.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lgzkmbg.llq.R;
import com.renrovan.bobobrowser.entitys.FileHandleEntity;
import com.renrovan.bobobrowser.ui.mime.file.ImagePdfActivity;
import com.renrovan.bobobrowser.ui.mime.main.MainActivity;
import com.renrovan.bobobrowser.utils.MediaFileUtils;
import com.viterbi.common.base.BaseRecylerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The rules the tools rest on: what each file tab selects, how picks are kept, the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class FileToolsRulesTest {
    Application app;

    @Before
    public void setUp() {
        app = TestSupport.hostUp();
        fresh();
    }

    static Set<String> names(List<FileHandleEntity> files) {
        // A TreeSet sorts the names, so the comparison does not depend on the order in which the
        // scan returns files.
        Set<String> names = new TreeSet<>();
        for (FileHandleEntity f : files) names.add(f.getFileName());
        return names;
    }

    static Object item(RecyclerView list, int position) {
        // Returns the adapter's own item, which the test compares with the entries held in the
        // static pick lists.
        return ((BaseRecylerAdapter<?>) list.getAdapter()).getItem(position);
    }

    @Test
    public void eachTabSelectsItsKindOfFile() throws Exception {
        File photo = picture("DCIM/a.jpg", Color.RED);
        picture("DCIM/b.PNG", Color.BLUE);
        // The names mix upper- and lower-case extensions; m.zip and n.bin belong to no type.
        for (String name : new String[]{"Music/c.mp3", "Music/d.wav", "Movies/e.mp4", "Docs/f.doc", "Docs/g.docx",
                "Docs/h.pdf", "Docs/i.PDF", "Docs/j.txt", "Docs/k.pptx", "Docs/l.xlsx", "Download/m.zip", "Download/n.bin"}) {
            put(name, name);
        }
        // Type 0 is every media and document file, 1 images, 2 video, 3 audio, 4 documents
        // (including PDF and text), 5 PDF only, and 6 text only. Extensions match regardless of
        // case.
        String[] expected = {
                "[a.jpg, b.PNG, c.mp3, d.wav, e.mp4, f.doc, g.docx, h.pdf, i.PDF, j.txt, k.pptx, l.xlsx]",
                "[a.jpg, b.PNG]", "[e.mp4]", "[c.mp3, d.wav]",
                "[f.doc, g.docx, h.pdf, i.PDF, j.txt, k.pptx, l.xlsx]", "[h.pdf, i.PDF]", "[j.txt]"};
        for (int type = 0; type < expected.length; type++) {
            assertEquals("type " + type, expected[type], names(MediaFileUtils.getFilesByMediaType(app, type)).toString());
        }
        FileHandleEntity a = MediaFileUtils.getFilesByMediaType(app, 1).stream()
                .filter(f -> f.getFileName().equals("a.jpg")).findFirst().get();
        assertEquals(photo.getPath(), a.getRealPath());
        assertEquals(photo.length(), a.getSize());
        // The date is kept in whole seconds and scaled back to milliseconds, so for example
        // 1234567 ms becomes 1234000.
        assertEquals(photo.lastModified() / 1000 * 1000, a.getDateAddedTime());
        assertTrue(a.getMineType().startsWith("image/"));
    }

    @Test
    public void imagesArePickedManyPdfsOneAndPicksEndWithTheScreen() throws Exception {
        picture("DCIM/a.png", Color.RED);
        picture("DCIM/b.png", Color.BLUE);
        put("Docs/x.pdf", "x");
        put("Docs/y.pdf", "y");
        // The system rebuilds the screen first: each tab keeps its kind and still counts the picks.
        ActivityController<ImagePdfActivity> controller = Robolectric.buildActivity(ImagePdfActivity.class).setup().recreate();
        ImagePdfActivity act = controller.get();
        TextView confirm = act.findViewById(R.id.tv_confirm);
        RecyclerView images = list(act, null, 0);
        RecyclerView pdfs = list(act, null, 1);
        // The lists load asynchronously, so the test waits for both to hold their two files.
        idleUntil(() -> images.getAdapter().getItemCount() == 2 && pdfs.getAdapter().getItemCount() == 2);
        tap(images, 0, R.id.iv_more);
        tap(images, 1, R.id.iv_more);
        assertEquals(2, ImagePdfActivity.imageList.size());
        // Tapping a picked image again removes it, so the count drops to 1 and only item 1 stays
        // in imageList.
        tap(images, 0, R.id.iv_more);
        assertEquals("开始转换(1)", confirm.getText().toString());
        assertEquals(List.of(item(images, 1)), ImagePdfActivity.imageList);
        assertFalse(images.getChildAt(0).findViewById(R.id.iv_more).isSelected());

        ((TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        tap(pdfs, 0, R.id.iv_more);
        tap(pdfs, 1, R.id.iv_more);
        // PDFs are picked one at a time: picking the second replaces the first, and the first
        // row's mark clears.
        assertEquals(List.of(item(pdfs, 1)), ImagePdfActivity.pdfList);
        assertFalse(pdfs.getChildAt(0).findViewById(R.id.iv_more).isSelected());
        assertTrue(pdfs.getChildAt(1).findViewById(R.id.iv_more).isSelected());
        // Tapping the picked PDF again leaves nothing picked.
        tap(pdfs, 1, R.id.iv_more);
        assertEquals("开始转换(0)", confirm.getText().toString());
        // A PDF is left picked before the screen is destroyed, so the next screen shows whether
        // picks survive it.
        tap(pdfs, 0, R.id.iv_more);
        controller.pause().stop().destroy();

        act = Robolectric.buildActivity(ImagePdfActivity.class).setup().get();
        act.findViewById(R.id.tv_confirm).performClick();
        // A new screen starts with no picks on either tab, even though one was left picked before.
        assertEquals("没有选择文件", toast());
        ((TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        act.findViewById(R.id.tv_confirm).performClick();
        assertEquals("没有选择文件", toast());
    }

    @Test
    public void toolsOpenNothingWhenStorageIsRefused() {
        // All three storage permissions are denied before main starts.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_four).performClick();
        idle();
        for (int tool : new int[]{R.id.iv_format, R.id.tool_compress, R.id.tool_unzip}) {
            main.findViewById(tool).performClick();
            idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            assertEquals("请授予存储权限", toast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }
}
