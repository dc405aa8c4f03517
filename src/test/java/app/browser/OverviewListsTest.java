/*
 * Robolectric tests drive the tab overview's history list and the bookmark list through real
 * clicks, then check what the current tab loaded, which views show, and what intent the activity
 * started. Both tests begin with visited, which opens the activity and reports one finished page
 * load, so there is a visit to list and to bookmark. The lists fill from work done off the main
 * thread, so waitFor idles the main looper between polls.
 */
package app.browser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.calvetec.browser.initializers.AnalyticInitializer;
import org.robolectric.RuntimeEnvironment;

import com.calvetec.browser.R;
import com.calvetec.browser.foss.activity.NewBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.concurrent.Callable;

import webview.BrowserWebView;

@RunWith(RobolectricTestRunner.class)
public class OverviewListsTest {
    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms each round, which gives a
     * condition about 5 s of real time. The last assert fails the test if the condition never
     * holds, rather than returning quietly.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    /**
     * Robolectric's WebView does not really load pages, so the client's onPageFinished is called
     * directly to run the same handling a finished load would.
     */
    private static NewBrowserActivity visited(String url) {
        NewBrowserActivity activity = Robolectric.setupActivity(NewBrowserActivity.class);
        BrowserWebView tab = activity.getCurrentTab();
        tab.loadUrl(url);
        tab.getWebViewClient().onPageFinished(tab, url);
        return activity;
    }

    @Test
    public void overviewHistoryListOpensARowAndItsOptionsDeleteIt() throws Exception {
        NewBrowserActivity activity = visited("https://example.com/seen");
        ListView list = activity.findViewById(R.id.overview_list);
        activity.openTabOverview();
        // The visit is written off the main thread: the history list shows it once it is in.
        waitFor(() -> {
            // The history tab is selected again on every poll, so the list can pick up the visit
            // once the background write has finished.
            activity.bottomBar.setSelectedItemId(R.id.overview_history);
            return list.getAdapter() != null && list.getAdapter().getCount() == 1;
        });
        assertEquals(View.VISIBLE, list.getVisibility());

        // Tapping row 0 loads that row's URL in the current tab and hides the tab overview.
        list.performItemClick(null, 0, 0);
        assertEquals("https://example.com/seen", shadowOf(activity.getCurrentTab()).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_overview).getVisibility());

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        GridView options = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid);
        // Position 4 of the row's option grid opens a confirmation dialog, and its positive button
        // removes the row; the idle then lets the removal reach the adapter.
        options.performItemClick(null, 4, 4);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        // Selecting history again still shows no rows, so the removal lasts beyond a refresh of
        // the list.
        activity.bottomBar.setSelectedItemId(R.id.overview_history);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void bookmarkRowShareSheetSendsTheUrlToWhatsApp() throws Exception {
        // As at the app's start, analytics is set up: the row menu logs to it.
        new AnalyticInitializer().create(RuntimeEnvironment.getApplication());
        NewBrowserActivity activity = visited("https://example.com/kept");
        activity.addBookmark();
        // openScreen(3) is what brings bookmark_list into the view tree; idling lets the screen
        // attach before the lookup.
        activity.openScreen(3);
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.bookmark_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates child rows only after it has a size and a layout pass, so it is
        // measured and laid out at 1080 by 1920 before getChildAt(0) can return the bookmark's
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.row_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Robolectric does not show the popup, so the menu's click listener is called through its
        // shadow; the link share item then opens a share sheet dialog.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_link_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ImageView) sheet.findViewById(R.id.share_whatsapp)).performClick();
        // The share button starts an activity addressed to that app's package, with the bookmark's
        // URL as the text extra.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("https://example.com/kept", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
