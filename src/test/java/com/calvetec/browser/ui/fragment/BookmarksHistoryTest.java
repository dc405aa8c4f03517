/*
 * Checks the bookmarks and history pages of NewBrowserActivity. Visits are recorded by calling the
 * tab's WebViewClient.onPageFinished directly. Room answers on its own threads, so waitFor pumps
 * the main looper until a condition holds. rows() lays the RecyclerView out at 1080×1920 and reads
 * the first text of each row. openScreen(3) shows bookmarks and openScreen(2) shows history, where
 * visits are grouped under day headers that appear as plain TextView rows.
 */
package com.calvetec.browser.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.browser.R;
import com.calvetec.browser.foss.activity.NewBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import v4.HistoryEntry;
import webview.BrowserWebView;

@RunWith(RobolectricTestRunner.class)
public class BookmarksHistoryTest {
    /** Runs the main looper until the condition holds (Room works on its own threads). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 250 rounds of 20 ms, about five seconds; the final assert fails if the condition
        // still does not hold.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    /** The list's rows' first texts (a day header or a row's host). */
    private static List<String> rows(RecyclerView list) {
        // Exact specs give the list a real size so it binds children for its items; without a
        // layout pass, getChildCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(row instanceof TextView ? ((TextView) row).getText().toString() : ((TextView) row.findViewById(R.id.row_title)).getText().toString());
        }
        return texts;
    }

    private static NewBrowserActivity visit(NewBrowserActivity activity, String url) {
        BrowserWebView tab = activity.getCurrentTab();
        tab.loadUrl(url);
        // onPageFinished is called by hand because no page really loads here, and the visit is
        // expected to be recorded from it.
        tab.getWebViewClient().onPageFinished(tab, url);
        return activity;
    }

    /** Opens the bookmarks page and waits until it lists the one bookmark. */
    private static RecyclerView bookmarksPage(NewBrowserActivity activity) throws Exception {
        activity.openScreen(3);
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.bookmark_list);
        // Waiting for exactly one item shows that the page has received its query result.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return list;
    }

    @Test
    public void bookmarkedPageShowsOnTheBookmarksPageAndDeleteRemovesItsRow() throws Exception {
        NewBrowserActivity activity = visit(Robolectric.setupActivity(NewBrowserActivity.class), "https://example.com/page");
        activity.addBookmark();
        RecyclerView list = bookmarksPage(activity);
        assertEquals(List.of("example.com"), rows(list));

        list.getChildAt(0).findViewById(R.id.row_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is invoked directly with the remove item, as a tap on that popup item would
        // do.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_link_remove));
        // Removing the only bookmark must hide the list and show the empty state.
        waitFor(() -> list.getVisibility() == View.GONE && activity.findViewById(R.id.bookmark_empty_state).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tappingABookmarkOpensItInTheTab() throws Exception {
        NewBrowserActivity activity = visit(Robolectric.setupActivity(NewBrowserActivity.class), "https://example.com/page");
        activity.addBookmark();
        // Moving the tab to another page lets the URL check below show that the tap loaded the
        // bookmark.
        visit(activity, "https://example.com/other");
        RecyclerView list = bookmarksPage(activity);
        assertEquals(List.of("example.com"), rows(list));

        // The tap goes to the row's text area, not its menu button.
        list.getChildAt(0).findViewById(R.id.row_text_container).performClick();
        assertEquals("https://example.com/page", activity.getCurrentTab().getUrl());
        assertEquals(View.VISIBLE, activity.getCurrentTab().getVisibility());
    }

    @Test
    public void visitsShowUnderTheirDayAndDeleteAllEmptiesHistory() throws Exception {
        NewBrowserActivity activity = Robolectric.setupActivity(NewBrowserActivity.class);
        // Two and three days before now, so each visit falls under its own relative-day header.
        long threeDaysAgo = System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000;
        long twoDaysAgo = System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000;
        // The inserts run on a separate thread because Room rejects main-thread queries by
        // default, and join waits for both before the test continues.
        Thread insert = new Thread(() -> {
            activity.getDatabase().historyDao().insert(new HistoryEntry("Old", "https://old.example.org/", threeDaysAgo));
            activity.getDatabase().historyDao().insert(new HistoryEntry("Two", "https://two.example.org/", twoDaysAgo));
        });
        insert.start();
        insert.join();
        visit(activity, "https://example.com/today");
        activity.openScreen(2);
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Six items are expected: three visits, each under its own day header.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // Each header precedes its visit, newest day first: today's visit, then two days ago, then
        // three days ago.
        assertEquals(List.of("Today", "example.com", "2 days ago", "two.example.org", "3 days ago", "old.example.org"), rows(list));

        // iv_right is expected to delete all history, after which the list is hidden.
        activity.findViewById(R.id.iv_right).performClick();
        waitFor(() -> list.getVisibility() == View.GONE);
    }
}
