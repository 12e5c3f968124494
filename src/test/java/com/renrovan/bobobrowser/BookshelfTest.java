/*
 * Drives the bookshelf screens under Robolectric against books written straight into the local
 * book table, each with a GBK text file and a solid PNG cover on storage. Tests seed rows with
 * book(), open a screen, and read its lists from the adapter with listed(). They open the reader
 * through read(), which scrolls, backs out and hands the result to the opening screen, with or
 * without a rebuild first. The asserts then compare the progress and addTime stored in the table
 * with what the rows show. MONTH and lastMonth() give the month strings that addTime is compared
 * against.
 */
package com.renrovan.bobobrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bifan.txtreaderlib.ui.HwTxtPlayActivity;
import com.lgzkmbg.llq.R;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.dao.LocalBookDao;
import com.renrovan.bobobrowser.entitys.LocalBookEntity;
import com.renrovan.bobobrowser.ui.mime.main.MainActivity;
import com.renrovan.bobobrowser.ui.mime.read.AddBookActivity;
import com.renrovan.bobobrowser.ui.mime.read.MonthReadActivity;
import com.renrovan.bobobrowser.ui.mime.read.MyShelfActivity;
import com.renrovan.bobobrowser.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseRecylerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The bookshelf tab, the month's reading, my shelf and the reader. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {
    /**
     * This uses the same "yyyy年MM月" pattern that a reading writes into addTime, since the tests
     * assert addTime equals MONTH after reading. It is computed once when the class loads, so a
     * run that crosses a month boundary compares against the month it started in.
     */
    static final String MONTH = VTBTimeUtils.dateToStrOnPattern(Calendar.getInstance().getTime(), "yyyy年MM月");
    /**
     * Taken afresh in each setUp, so the book table is the one of the application built for the
     * current test.
     */
    LocalBookDao dao;

    @Before
    public void setUp() {
        // The host comes up before the DAO is fetched, so the DAO belongs to the application this
        // test runs in.
        TestSupport.hostUp();
        dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getLocalBookDao();
    }

    /** A stored book whose text (GBK) and cover are on storage; month is its addTime, as a reading sets it. */
    void book(String name, String month, String text) throws Exception {
        File txt = TestSupport.storage("Books/" + name + ".txt");
        // The text is stored as GBK, not UTF-8. The reader test compares the shown text with the
        // original string, so that assert holds only if the reader decodes these bytes as GBK.
        Files.write(txt.toPath(), text.getBytes(Charset.forName("GBK")));
        File cover = FileToolsTest.picture("Books/" + name + ".png", Color.rgb(80, 160, 200));
        LocalBookEntity e = new LocalBookEntity();
        e.setName(name);
        e.setFilePath(txt.getAbsolutePath());
        e.setImagePath(cover.getAbsolutePath());
        // The month may be null, which stands for a book that has never been read; such a row
        // never appears in the month lists.
        e.setAddTime(month);
        dao.insert(e);
    }

    static String lastMonth() {
        Calendar last = Calendar.getInstance();
        // Calendar.add rolls the year as well, so in January this gives December of the previous
        // year.
        last.add(Calendar.MONTH, -1);
        return VTBTimeUtils.dateToStrOnPattern(last.getTime(), "yyyy年MM月");
    }

    @SuppressWarnings("unchecked")
    static List<String> listed(RecyclerView rv) {
        // Items are read from the adapter rather than from laid-out children, so the order checked
        // is the data order even for rows that are off screen.
        BaseRecylerAdapter<LocalBookEntity> a = (BaseRecylerAdapter<LocalBookEntity>) rv.getAdapter();
        List<LocalBookEntity> books = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) books.add(a.getItem(i));
        return names(books);
    }

    static List<String> names(List<LocalBookEntity> books) {
        List<String> out = new ArrayList<>();
        for (LocalBookEntity e : books) out.add(e.getName());
        return out;
    }

    /**
     * Child index equals adapter position only while the list is laid out from its first row and
     * the row is on screen; the tests only pass small row numbers.
     */
    static String progressShown(RecyclerView rv, int row) {
        return ((TextView) rv.getChildAt(row).findViewById(R.id.tv_progress)).getText().toString();
    }

    LocalBookEntity stored(String name) {
        // The table is queried again on each call, so the result reflects writes the screens made.
        // With duplicate names the first match wins, and with no match the result is null.
        for (LocalBookEntity e : dao.getAll()) if (e.getName().equals(name)) return e;
        return null;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling lets the work a click posts finish before the caller asserts.
        TestSupport.idle();
    }

    /**
     * Follows the reader the screen opened, scrolls to the fraction of the text, goes back; the screen
     * gets the result as it comes to the front again, after the system rebuilt it if so asked.
     */
    static HwTxtPlayActivity read(ActivityController<? extends Activity> c, float fraction, boolean rebuilt) {
        // The request code is peeked before follow takes the started intent. The rebuilt case
        // needs it, because the new instance cannot match the result to a start of its own.
        int requestCode = shadowOf(c.get()).peekNextStartedActivityForResult().requestCode;
        HwTxtPlayActivity reader = TestSupport.follow(c.get(), HwTxtPlayActivity.class);
        TestSupport.idle();
        ScrollView scroll = (ScrollView) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        // Target offset = (content height − viewport height) × fraction. For example, with content
        // 2000 and viewport 800, 0.5 gives 600 and 1 gives 1200, the very end.
        scroll.scrollTo(0, Math.round((scroll.getChildAt(0).getHeight() - scroll.getHeight()) * fraction));
        reader.onBackPressed();
        // The opening screen is paused and stopped, as it would be behind the reader, so that its
        // restart path runs afterwards.
        c.pause().stop();
        if (rebuilt) {
            c.recreate();
            // The recreated instance never started the reader, so the result is delivered directly
            // by request code with the reader's result code and data.
            shadowOf(c.get()).callOnActivityResult(requestCode, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        } else {
            // The same instance started the reader, so receiveResult can match the reader's intent
            // to that start.
            shadowOf(c.get()).receiveResult(reader.getIntent(), shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        }
        // The result arrives before start and resume, in the same order as on a device, so
        // resuming already sees the stored progress.
        c.start().resume();
        TestSupport.idle();
        return reader;
    }

    @Test
    public void bookshelfTab() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        click(main, R.id.rb_two);
        // With an empty table, the tab shows its empty view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());

        // Six books of this month, one of last month, and one never read, inserted in that order.
        for (int i = 1; i <= 6; i++) book("书" + i, MONTH, "第" + i + "回");
        book("旧书", lastMonth(), "旧");
        book("新书", null, "新");
        // Pausing and resuming makes the tab reload from the table.
        c.pause().resume();
        TestSupport.idle();
        assertEquals(View.GONE, main.findViewById(R.id.ll_empty).getVisibility());
        // The shelf strip shows rows newest-inserted first and stops at five, whatever their
        // month.
        assertEquals(List.of("新书", "旧书", "书6", "书5", "书4"), listed(main.findViewById(R.id.recycler)));
        RecyclerView month = main.findViewById(R.id.read_recycle);
        // The month strip keeps only this month's rows, newest first, and stops at five, so 书1, 旧书
        // and 新书 are left out.
        assertEquals(List.of("书6", "书5", "书4", "书3", "书2"), listed(month));

        // Row 1 of the month strip is 书5.
        month.getChildAt(1).findViewById(R.id.tv_to_read).performClick();
        HwTxtPlayActivity reader = read(c, 1, true);
        // The screen was rebuilt, so the activity and its views must be fetched again.
        main = c.get();
        month = main.findViewById(R.id.read_recycle);
        assertEquals(stored("书5").getFilePath(), reader.getIntent().getStringExtra("FilePath"));
        // Only the book that was read changes; 书6 keeps its stored "0".
        assertEquals("100%", stored("书5").getProgress());
        assertEquals("0", stored("书6").getProgress());
        assertEquals("100%", progressShown(month, 1));

        // Each link of the tab starts its own screen: the shelf, the full month list, and adding a
        // book.
        click(main, R.id.tv_more);
        TestSupport.follow(main, MyShelfActivity.class);
        click(main, R.id.tv_more_read);
        TestSupport.follow(main, MonthReadActivity.class);
        click(main, R.id.ll_add);
        TestSupport.follow(main, AddBookActivity.class);
    }

    @Test
    public void monthRead() throws Exception {
        MonthReadActivity none = Robolectric.buildActivity(MonthReadActivity.class).setup().get();
        // With no books, the month screen shows its empty include.
        assertEquals(View.VISIBLE, none.findViewById(R.id.include_empty).getVisibility());

        for (int i = 1; i <= 6; i++) book("书" + i, MONTH, "第" + i + "回");
        book("旧书", lastMonth(), "旧");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_two);
        click(main, R.id.tv_more_read);
        ActivityController<MonthReadActivity> c = TestSupport.open(main, MonthReadActivity.class);
        RecyclerView rv = c.get().findViewById(R.id.recycler);
        assertEquals(View.GONE, c.get().findViewById(R.id.include_empty).getVisibility());
        // The full month screen has no cap of five: all six of this month's books appear, newest
        // first, and last month's book is left out.
        assertEquals(List.of("书6", "书5", "书4", "书3", "书2", "书1"), listed(rv));

        // Row 2 is 书4.
        rv.getChildAt(2).findViewById(R.id.tv_to_read).performClick();
        read(c, 1, true);
        rv = c.get().findViewById(R.id.recycler);
        assertEquals("100%", stored("书4").getProgress());
        assertEquals("0", stored("书3").getProgress());
        // The rebuilt screen shows the new progress on the same row without the "已读" prefix that
        // the shelf adds.
        assertEquals("100%", progressShown(rv, 2));
    }

    @Test
    public void myShelf() throws Exception {
        book("旧书", lastMonth(), "旧");
        book("新书", null, "新");
        for (int i = 1; i <= 3; i++) book("书" + i, MONTH, "第" + i + "回");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_two);
        click(main, R.id.tv_more);
        ActivityController<MyShelfActivity> c = TestSupport.open(main, MyShelfActivity.class);
        MyShelfActivity shelf = c.get();
        RecyclerView rv = shelf.findViewById(R.id.recycler);
        assertEquals(3, ((StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // The shelf holds every book in reverse insertion order, whatever its month. Here that is
        // 书3, 书2, 书1, then 新书 and 旧书.
        assertEquals(List.of("书3", "书2", "书1", "新书", "旧书"), listed(rv));

        // Row 4 is 旧书, last month's book.
        rv.getChildAt(4).performClick();
        read(c, 1, true);
        shelf = c.get();
        rv = shelf.findViewById(R.id.recycler);
        assertEquals("100%", stored("旧书").getProgress());
        // Reading moves the book into the current month, which is how it later joins the month
        // lists.
        assertEquals(MONTH, stored("旧书").getAddTime());
        assertEquals("已读100%", progressShown(rv, 4));

        // The second title button toggles edit mode: the bottom toolbar and the pick marks show,
        // and a second click hides them both.
        click(shelf, R.id.iv_title_right2);
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.bottom_tool).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.iv_choose).getVisibility());
        click(shelf, R.id.iv_title_right2);
        assertEquals(View.GONE, shelf.findViewById(R.id.bottom_tool).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.iv_choose).getVisibility());
        // The first title button opens the screen for adding a book.
        click(shelf, R.id.iv_title_right1);
        TestSupport.follow(shelf, AddBookActivity.class);
    }

    @Test
    public void renameAndDeleteActOnThePickedBookOnly() throws Exception {
        // Inserted as 甲, 乙, 丙, so the shelf lists 丙, 乙, 甲.
        for (String n : new String[]{"甲", "乙", "丙"}) book(n, null, n);
        MyShelfActivity shelf = Robolectric.buildActivity(MyShelfActivity.class).setup().get();
        RecyclerView rv = shelf.findViewById(R.id.recycler);
        click(shelf, R.id.iv_title_right2);
        // In edit mode with nothing picked, rename opens no dialog and delete removes nothing.
        click(shelf, R.id.tv_rename);
        assertNull(ShadowDialog.getLatestDialog());
        click(shelf, R.id.tv_del);
        assertEquals(List.of("丙", "乙", "甲"), names(dao.getAll()));

        // Picks row 1, 乙.
        rv.getChildAt(1).findViewById(R.id.iv_choose).performClick();
        click(shelf, R.id.tv_rename);
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_input)).setText("红楼梦");
        popup.findViewById(R.id.tv_confirm).performClick();
        TestSupport.idle();
        // The rename keeps the row in its place in both the table and the list.
        assertEquals(List.of("丙", "红楼梦", "甲"), names(dao.getAll()));
        assertEquals(List.of("丙", "红楼梦", "甲"), listed(rv));
        // Delete acts on the row that is still picked, now named 红楼梦, and leaves the others.
        click(shelf, R.id.tv_del);
        assertEquals(List.of("丙", "甲"), names(dao.getAll()));
        assertEquals(List.of("丙", "甲"), listed(rv));
    }

    @Test
    public void readerShowsTheFileAndReturnsHowFarItWasRead() throws Exception {
        StringBuilder text = new StringBuilder();
        // Two hundred lines make the text taller than the view, so scrolling to half has room to
        // move.
        for (int i = 1; i <= 200; i++) text.append("第").append(i).append("行 花果山福地，水帘洞洞天。\n");
        book("西游记", null, text.toString());
        ActivityController<MyShelfActivity> c = Robolectric.buildActivity(MyShelfActivity.class).setup();
        ((RecyclerView) c.get().findViewById(R.id.recycler)).getChildAt(0).performClick();
        // No rebuild here, so the result goes back through receiveResult on the same shelf
        // instance.
        HwTxtPlayActivity reader = read(c, 0.5f, false);
        ScrollView scroll = (ScrollView) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        // The whole file is shown as one TextView inside the ScrollView, decoded back to the
        // original string.
        assertEquals(text.toString(), ((TextView) scroll.getChildAt(0)).getText().toString());
        // A fraction of 0.5 is stored as "50%".
        assertEquals("50%", stored("西游记").getProgress());
        // A book with a null month gets the current month once it has been read.
        assertEquals(MONTH, stored("西游记").getAddTime());
    }
}
