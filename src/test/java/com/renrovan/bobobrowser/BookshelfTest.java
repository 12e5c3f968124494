package com.renrovan.bobobrowser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookshelfTest {
    static final String MONTH = VTBTimeUtils.dateToStrOnPattern(Calendar.getInstance().getTime(), "yyyy年MM月");
    LocalBookDao dao;

    @Before
    public void setUp() {
        TestSupport.hostUp();
        dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getLocalBookDao();
    }

    /** A book as AddBookActivity stores it: its text and cover on storage; addTime set as after a reading. */
    LocalBookEntity book(String name, String month, String text) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Books");
        dir.mkdirs();
        File txt = new File(dir, name + ".txt");
        Files.write(txt.toPath(), text.getBytes(Charset.forName("GBK")));
        File jpg = new File(dir, name + ".jpg");
        Bitmap b = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.HSVToColor(new float[]{(name.hashCode() & 0xff) * 1.4f, 0.6f, 0.8f}));
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalBookEntity e = new LocalBookEntity();
        e.setName(name);
        e.setFilePath(txt.getAbsolutePath());
        e.setImagePath(jpg.getAbsolutePath());
        e.setAddTime(month);
        dao.insert(e);
        return e;
    }

    @SuppressWarnings("unchecked")
    static List<String> names(RecyclerView rv) {
        BaseRecylerAdapter<LocalBookEntity> a = (BaseRecylerAdapter<LocalBookEntity>) rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) out.add(a.getItem(i).getName());
        return out;
    }

    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    LocalBookEntity stored(String name) {
        for (LocalBookEntity e : dao.getAll()) if (e.getName().equals(name)) return e;
        return null;
    }

    /** Follows the reader the screen opened, scrolls it to the fraction, goes back, and the screen gets the result after it comes to the front again. */
    static HwTxtPlayActivity read(ActivityController<? extends Activity> c, float fraction) {
        HwTxtPlayActivity reader = TestSupport.follow(c.get(), HwTxtPlayActivity.class);
        TestSupport.idle();
        ScrollView scroll = (ScrollView) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        scroll.scrollTo(0, Math.round((scroll.getChildAt(0).getHeight() - scroll.getHeight()) * fraction));
        shadowOf(reader).setIsTaskRoot(false);
        reader.onBackPressed();
        System.out.println("READER " + reader.isFinishing() + " " + shadowOf(reader).getResultCode() + " " + shadowOf(reader).getResultIntent() + " " + scroll.getHeight() + " " + scroll.getChildAt(0).getHeight()+ " " + ((TextView) scroll.getChildAt(0)).getText());
        c.pause().stop();
        shadowOf(c.get()).receiveResult(reader.getIntent(), shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        c.start().resume();
        TestSupport.idle();
        return reader;
    }

    static void png(Activity a, String name) throws Exception {
        TestSupport.idleUntil(() -> true);
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/j6/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void bookshelfTab() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        main.findViewById(R.id.rb_two).performClick();
        TestSupport.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());

        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        for (int i = 1; i <= 6; i++) book("书" + i, MONTH, "第" + i + "回");
        book("旧书", VTBTimeUtils.dateToStrOnPattern(last.getTime(), "yyyy年MM月"), "旧");
        book("新书", null, "新");
        c.pause().resume();
        TestSupport.idle();
        png(main, "tab2b");
        assertEquals(View.GONE, main.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(List.of("新书", "旧书", "书6", "书5", "书4"), names(main.findViewById(R.id.recycler)));
        RecyclerView month = main.findViewById(R.id.read_recycle);
        assertEquals(List.of("书6", "书5", "书4", "书3", "书2"), names(month));

        month.getChildAt(1).findViewById(R.id.tv_to_read).performClick();
        HwTxtPlayActivity reader = read(c, 1);
        assertEquals(stored("书5").getFilePath(), reader.getIntent().getStringExtra("FilePath"));
        assertEquals("100", stored("书5").getProgress());
        assertEquals(MONTH, stored("书5").getAddTime());
        png(main, "tab2c");
        System.out.println(texts(month, R.id.tv_progress) + " " + texts(main.findViewById(R.id.recycler), R.id.tv_progress));

        main.findViewById(R.id.tv_more).performClick();
        TestSupport.follow(main, MyShelfActivity.class);
        main.findViewById(R.id.tv_more_read).performClick();
        TestSupport.follow(main, MonthReadActivity.class);
        main.findViewById(R.id.ll_add).performClick();
        TestSupport.follow(main, AddBookActivity.class);
    }
}
