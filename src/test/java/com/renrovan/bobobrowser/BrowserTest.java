/*
 * Checks the browser tab of the main screen and its screens for adding a site and for history.
 * Robolectric hands back started intents, toasts and dialogs, so nothing is really launched. The
 * grid holds the stored sites, seeded from BrowserDefaults on first start, followed by an add
 * tile. The search box opens an address as typed or builds a search query, and each entry is
 * appended to a JSON list under BrowserDefaults.urlHistoryKey in SharedPreferences, which
 * history() parses back. The last tests pin the address rule in VTBStringUtils.isUrl and the
 * stored history forms that still load.
 */
package com.renrovan.bobobrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lgzkmbg.llq.R;
import com.renrovan.bobobrowser.common.BrowserDefaults;
import com.renrovan.bobobrowser.dao.DatabaseManager;
import com.renrovan.bobobrowser.ui.mime.main.MainActivity;
import com.renrovan.bobobrowser.ui.mime.url.AddUrlActivity;
import com.renrovan.bobobrowser.ui.mime.url.HistoryActivity;
import com.renrovan.bobobrowser.utils.VTBStringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The browser tab, adding a site, the history, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * The controller is kept so a test can pause, restart or destroy the same main screen it
     * started.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.hostUp();
    }

    private void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Idling lets the grid load its tiles before a test reads them.
        TestSupport.idle();
    }

    private RecyclerView grid() {
        return main.findViewById(R.id.url_recycle);
    }

    private String tileName(int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out. These
        // helpers assume every tile fits on screen.
        return ((TextView) grid().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    private Intent clickTile(int position) {
        grid().findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity removes and returns the oldest started intent not yet read, or
        // null when nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent search(String text) {
        EditText box = main.findViewById(R.id.tv_search);
        box.setText(text);
        // This runs the same path as pressing the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shadowOf(main).getNextStartedActivity();
    }

    private static List<?> history() {
        // Parsing into a raw List yields Strings for the string entries, so the result can be
        // compared directly with Arrays.asList.
        return new Gson().fromJson(SPUtils.getInstance().getString(BrowserDefaults.urlHistoryKey), List.class);
    }

    @Test
    public void browserTabOpensSitesSearchesAndHistory() {
        startMain();
        // The first start records that it has seeded the defaults.
        assertEquals(1, SPUtils.getInstance().getInt("firstInit"));
        assertEquals(5, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
        int tiles = grid().getAdapter().getItemCount();
        // One tile per default site plus the trailing add tile.
        assertEquals(BrowserDefaults.defaultUrls().size() + 1, tiles);
        assertEquals("百度", tileName(0));
        assertEquals("自定义", tileName(tiles - 1));

        Intent site = clickTile(0);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.baidu.com", site.getDataString());
        assertEquals(AddUrlActivity.class.getName(), clickTile(tiles - 1).getComponent().getClassName());

        // The text is trimmed and then percent-encoded as UTF-8, with space as %20 and & as %26.
        // So " 猫 & 狗 " becomes wd=%E7%8C%AB%20%26%20%E7%8B%97.
        assertEquals("https://www.baidu.com/s?wd=%E7%8C%AB%20%26%20%E7%8B%97", search(" 猫 & 狗 ").getDataString());
        Intent url = search("https://example.com/a?b=1");
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("https://example.com/a?b=1", url.getDataString());
        // History keeps, in order of use, the tile's address, the trimmed query text (not the
        // search URL), and the typed address.
        assertEquals(Arrays.asList("https://www.baidu.com", "猫 & 狗", "https://example.com/a?b=1"), history());

        ShadowToast.reset();
        // Input that is blank after trimming starts nothing and only shows the toast.
        assertEquals(null, search("   "));
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.iv_more).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addedSiteShowsOnTheBrowserTabAgain() {
        startMain();
        int tiles = grid().getAdapter().getItemCount();
        grid().findViewHolderForAdapterPosition(tiles - 1).itemView.performClick();
        // Main is stopped while the add screen is in front, as it would be on a device.
        controller.pause().stop();
        AddUrlActivity add = TestSupport.follow(main, AddUrlActivity.class);
        ((EditText) add.findViewById(R.id.input_name)).setText("示例");
        ((EditText) add.findViewById(R.id.input_path)).setText(" https://www.example.com ");
        add.findViewById(R.id.tv_add).performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // Restarting main reloads the grid. The new site goes just before the add tile, which
        // stays last.
        controller.restart().resume();
        TestSupport.idle();
        assertEquals(tiles + 1, grid().getAdapter().getItemCount());
        assertEquals("示例", tileName(tiles - 1));
        assertEquals("自定义", tileName(tiles));
        ImageView icon = grid().findViewHolderForAdapterPosition(tiles - 1).itemView.findViewById(R.id.iv_image);
        // The icon loads asynchronously, so the test waits for a drawable before going on.
        TestSupport.idleUntil(() -> icon.getDrawable() != null);
        assertEquals("https://www.example.com", clickTile(tiles - 1).getDataString());
    }

    @Test
    public void historyListsSearchesAndClears() {
        startMain();
        search("天气");
        search("https://example.com");
        main.findViewById(R.id.iv_more).performClick();
        HistoryActivity history = TestSupport.follow(main, HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows follow the order of the searches, so the first search comes first.
        assertEquals("天气", ((TextView) list.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        assertEquals(View.GONE, history.findViewById(R.id.tv_empty).getVisibility());

        history.findViewById(R.id.toolbar_edit).performClick();
        // The clear option is found by its text among the dialog's views.
        View clear = TestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && "清除记录".contentEquals(((TextView) v).getText()));
        clear.performClick();
        TestSupport.idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_empty).getVisibility());
        // Clearing empties the list and also stores an empty JSON list under the key.
        assertEquals(Collections.emptyList(), history());
    }

    @Test
    public void addressOrSearchText() {
        // An address needs an http or https scheme, matched case-insensitively, and a host.
        for (String address : new String[]{"https://www.baidu.com", "http://a.cn/x?y=1#z", "HTTPS://EXAMPLE.COM"}) {
            assertTrue(address, VTBStringUtils.isUrl(address));
        }
        // Bare domains, a scheme with no host, a host with a space, and text before the scheme are
        // all treated as search text.
        for (String text : new String[]{"www.baidu.com", "baidu.com", "天气 预报", "https://", "http://a b.cn", "see https://a.cn"}) {
            assertFalse(text, VTBStringUtils.isUrl(text));
        }
    }

    @Test
    public void historyFromEmptyNullOrList() {
        // An empty string, the JSON literal null, and an empty array all load as an empty history.
        for (String stored : new String[]{"", "null", "[]"}) {
            SPUtils.getInstance().put(BrowserDefaults.urlHistoryKey, stored);
            HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
            assertEquals(stored, 0, ((RecyclerView) history.findViewById(R.id.recycler)).getAdapter().getItemCount());
            assertEquals(stored, View.VISIBLE, history.findViewById(R.id.tv_empty).getVisibility());
        }
        // Starting from a stored "null", the first search begins a fresh list, and a repeated
        // search is appended again rather than merged.
        SPUtils.getInstance().put(BrowserDefaults.urlHistoryKey, "null");
        startMain();
        search("a");
        assertEquals(Arrays.asList("a"), history());
        search("a");
        assertEquals(Arrays.asList("a", "a"), history());
    }

    @Test
    public void defaultSitesStoredOnce() {
        startMain();
        // The second start gets a new host; its counts show that the defaults were not inserted
        // twice.
        controller.pause().stop().destroy();
        TestSupport.hostUp();
        startMain();
        assertEquals(BrowserDefaults.defaultUrls().size(), DatabaseManager.getInstance(main).getUrlDao().getAll().size());
        assertEquals(BrowserDefaults.defaultUrls().size() + 1, grid().getAdapter().getItemCount());
    }

    @Test
    public void addressMustStartWithHttp() {
        AddUrlActivity add = Robolectric.buildActivity(AddUrlActivity.class).setup().get();
        EditText path = add.findViewById(R.id.input_path);
        // Each path lacking an http scheme at its very start is refused with the same toast.
        for (String bad : new String[]{"", "www.a.cn", "ftp://a.cn", "a http://b.cn"}) {
            ShadowToast.reset();
            path.setText(bad);
            add.findViewById(R.id.tv_add).performClick();
            assertEquals(bad, "请输入一个正确格式", ShadowToast.getTextOfLatestToast());
        }
        // After the refusals, the screen stays open and no site has been stored.
        assertFalse(add.isFinishing());
        assertEquals(0, DatabaseManager.getInstance(add).getUrlDao().getAll().size());
        path.setText("http://a.cn");
        add.findViewById(R.id.tv_add).performClick();
        // Only the scheme is checked, so a plain http address is accepted and stored as typed.
        assertEquals("http://a.cn", DatabaseManager.getInstance(add).getUrlDao().getAll().get(0).getPath());
    }
}
