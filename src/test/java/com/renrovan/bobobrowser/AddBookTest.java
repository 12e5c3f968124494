package com.renrovan.bobobrowser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lgzkmbg.llq.R;
import com.renrovan.bobobrowser.ui.mime.main.MainActivity;
import com.renrovan.bobobrowser.ui.mime.read.AddBookActivity;
import com.renrovan.bobobrowser.ui.mime.read.LocalBookListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddBookTest {
    @Before
    public void setUp() {
        TestSupport.hostUp();
    }

    static File write(String rel, String text) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), rel);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    static File picture(String rel, int color) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), rel);
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    static void png(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/j6/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void addBook() throws Exception {
        File txt = write("Download/西游记.txt", "第一回 灵根育孕源流出\n");
        write("Download/notes.md", "x");
        picture("Pictures/cover.jpg", Color.rgb(200, 60, 40));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_two).performClick();
        TestSupport.idle();
        png(main, "tab2");
        main.findViewById(R.id.ll_add).performClick();
        AddBookActivity add = TestSupport.follow(main, AddBookActivity.class);
        TestSupport.idle();
        add.findViewById(R.id.con_01).performClick();
        TestSupport.idle();
        Intent pick = shadowOf(add).peekNextStartedActivityForResult().intent;
        LocalBookListActivity list = TestSupport.follow(add, LocalBookListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler);
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        png(list, "list");
        rv.getChildAt(0).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(list.isFinishing());
        shadowOf(add).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        TestSupport.idle();
        assertEquals("西游记.txt", ((TextView) add.findViewById(R.id.tv_path)).getText().toString());

        add.findViewById(R.id.ll_add_pic).performClick();
        TestSupport.idle();
        Intent ps = shadowOf(add).getNextStartedActivity();
        System.out.println("PS intent: " + ps);
        Activity sel = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(ps.getComponent().getClassName()), ps).setup().get();
        RecyclerView grid = sel.findViewById(R.id.recycler);
        TestSupport.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
        png(sel, "selector");
        grid.getChildAt(0).findViewById(R.id.btnCheck).performClick();
        TestSupport.idle();
        png(sel, "selector2");
        sel.findViewById(R.id.ps_complete_select).performClick();
        TestSupport.idleUntil(() -> sel.isFinishing());
        TestSupport.idle();
        png(add, "add");

    }
}
