/*
 * Robolectric tests that drive the add-book flow through real activities. The first test writes a
 * text file, a stray file and a JPEG into test storage and opens the add screen from the main
 * screen's second tab. It presses save after each field is filled, checking that the toasts come
 * in the order name, picture, file, success. Results of the screens opened for a result are passed
 * back by hand, and the last checks read the database and the main list.
 */
package com.renrovan.bobobrowser;

import static com.renrovan.bobobrowser.BookshelfTest.click;
import static com.renrovan.bobobrowser.BookshelfTest.listed;
import static com.renrovan.bobobrowser.TestSupport.follow;
import static com.renrovan.bobobrowser.TestSupport.storage;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lgzkmbg.llq.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.entitys.LocalBookEntity;
import com.renrovan.bobobrowser.ui.mime.main.MainActivity;
import com.renrovan.bobobrowser.ui.mime.read.AddBookActivity;
import com.renrovan.bobobrowser.ui.mime.read.LocalBookListActivity;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** Adding a book: the .txt list, PictureSelector's own screen, the name popup and the save checks. */
@RunWith(RobolectricTestRunner.class)
public class AddBookTest {
    @Before
    public void setUp() {
        TestSupport.hostUp();
    }

    /**
     * Clicks save and checks the newest toast, so each call shows which check stopped the save or
     * that it passed.
     */
    static void save(AddBookActivity add, String toast) {
        click(add, R.id.tv_save);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Hands the result of the screen opened for a result back to its caller, as the host does when it closes. */
    static void giveBack(Activity caller, Activity opened) {
        shadowOf(caller).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        // Idles after delivering the result, so the caller's handling has run before the test
        // reads its views.
        TestSupport.idle();
    }

    @Test
    public void addBook() throws Exception {
        File txt = storage("Download/西游记.txt");
        Files.write(txt.toPath(), "第一回 灵根育孕源流出".getBytes(StandardCharsets.UTF_8));
        // A one-byte .md file sits beside the .txt so that only the .txt gets listed, which keeps
        // the list count below at 1.
        Files.write(storage("Download/notes.md").toPath(), new byte[]{1});
        File cover = storage("Pictures/cover.jpg");
        // A 300 by 400 JPEG gives the picker exactly one picture, which the grid count below
        // checks.
        Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(200, 60, 40));
        try (FileOutputStream out = new FileOutputStream(cover)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ActivityController<MainActivity> m = Robolectric.buildActivity(MainActivity.class).setup();
        click(m.get(), R.id.rb_two);
        click(m.get(), R.id.ll_add);
        AddBookActivity add = follow(m.get(), AddBookActivity.class);
        // Nothing is filled in yet, so the first check, for the name, stops the save.
        save(add, "请输入书籍名称");

        click(add, R.id.con_02);
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_input)).setText("西游记");
        popup.findViewById(R.id.tv_confirm).performClick();
        TestSupport.idle();
        assertEquals("西游记", ((TextView) add.findViewById(R.id.tv_name)).getText().toString());
        // With a name set, the save now stops at the picture check.
        save(add, "请选择图片");

        click(add, R.id.ll_add_pic);
        Activity selector = follow(add, PictureSelectorSupporterActivity.class);
        RecyclerView grid = selector.findViewById(R.id.recycler);
        // The grid fills asynchronously, so the test idles until a child view exists.
        TestSupport.idleUntil(() -> grid.getChildCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).findViewById(R.id.btnCheck).performClick();
        // PictureSelector ignores taps less than 600 ms after its last tap: a user is slower.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        selector.findViewById(R.id.ps_complete_select).performClick();
        TestSupport.idleUntil(selector::isFinishing);
        // Waiting on iv_head's drawable shows that the picked picture reached the add screen and
        // loaded as its cover.
        TestSupport.idleUntil(() -> ((ImageView) add.findViewById(R.id.iv_head)).getDrawable() != null);
        // With the name and picture set, only the file check is left.
        save(add, "请选择文件");

        click(add, R.id.con_01);
        LocalBookListActivity list = follow(add, LocalBookListActivity.class);
        RecyclerView files = list.findViewById(R.id.recycler);
        TestSupport.idleUntil(() -> files.getChildCount() > 0);
        assertEquals(1, files.getAdapter().getItemCount());
        // The first tap opens a confirm dialog, which is answered with its negative button; the
        // list screen must stay open.
        files.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(list.isFinishing());
        // The second tap is confirmed with the positive button, which finishes the list screen
        // with its result.
        files.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(list.isFinishing());
        // Passes the list's result to the add screen, whose tv_path then shows the file name
        // without its folder.
        giveBack(add, list);
        assertEquals("西游记.txt", ((TextView) add.findViewById(R.id.tv_path)).getText().toString());

        save(add, "保存成功");
        assertTrue(add.isFinishing());
        List<LocalBookEntity> books = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getLocalBookDao().getAll();
        assertEquals(1, books.size());
        assertEquals("西游记", books.get(0).getName());
        // The stored paths equal the original files' absolute paths, so both picks come through
        // unchanged.
        assertEquals(cover.getAbsolutePath(), books.get(0).getImagePath());
        assertEquals(txt.getAbsolutePath(), books.get(0).getFilePath());
        // Pausing and resuming the main screen makes it show the new book in its list and hide the
        // empty view.
        m.pause().resume();
        TestSupport.idle();
        assertEquals(List.of("西游记"), listed(m.get().findViewById(R.id.recycler)));
        assertEquals(View.GONE, m.get().findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void noTextFileShowsTheWarning() {
        // With no .txt file in storage, the list screen shows its warning; the wait ends only once
        // tv_warn turns visible.
        LocalBookListActivity list = Robolectric.buildActivity(LocalBookListActivity.class).setup().get();
        TestSupport.idleUntil(() -> list.findViewById(R.id.tv_warn).getVisibility() == View.VISIBLE);
    }
}
