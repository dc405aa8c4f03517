/*
 * Covers NewBrowserActivity's URL bar, the shared-link intent, the SSL error dialog and the tab
 * overview actions. Each test starts a fresh activity through start(), which first clears
 * AppSettings.preferences. Tab state is read from the static TabManager, and page loads are
 * checked through the shadow of the current tab's WebView. The tab test steps through new tab, new
 * incognito tab, closing the only incognito tab and close all, checking the counts and the
 * incognito flag after each step.
 */
package com.calvetec.browser.foss;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.browser.R;
import com.calvetec.browser.foss.activity.NewBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.browser.clients.TabManager;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class BrowserTabsTest {
    private static NewBrowserActivity start(Intent intent) {
        // The tabs of an earlier test's browser are not this one's.
        AppSettings.preferences = null;
        // setup() drives the activity through create, start, resume and visible, so the default
        // tab exists before the test acts.
        return Robolectric.buildActivity(NewBrowserActivity.class, intent).setup().get();
    }

    private static String typeInUrlBar(NewBrowserActivity activity, String text) {
        EditText urlBar = activity.findViewById(R.id.et_search);
        urlBar.setText(text);
        // IME_ACTION_GO calls the bar's editor action listener, as the keyboard's Go key would.
        urlBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        return shadowOf(activity.getCurrentTab()).getLastLoadedUrl();
    }

    @Test
    public void urlBarLoadsAUrlAsIsAndWordsAsASearchOnTheDefaultEngine() {
        NewBrowserActivity activity = start(null);
        // The surrounding spaces are trimmed, and a URL is loaded unchanged.
        assertEquals("https://example.com/a", typeInUrlBar(activity, "  https://example.com/a "));
        AppSettings.putString(activity, "default_search_engine", "DUCKDUCKGO");
        // The engine setting changed between loads takes effect on the next search. The spaces in
        // the words are encoded as %20, not +.
        assertEquals("https://duckduckgo.com/?q=cats%20and%20dogs", typeInUrlBar(activity, "cats and dogs"));
    }

    @Test
    public void sharedTextOpensInANewTab() {
        NewBrowserActivity activity = start(new Intent("postLink").putExtra(Intent.EXTRA_TEXT, "https://example.com/shared"));
        // Two tabs are expected: the default tab plus the one opened for the postLink EXTRA_TEXT.
        assertEquals(2, TabManager.size());
        assertEquals("https://example.com/shared", shadowOf(activity.getCurrentTab()).getLastLoadedUrl());
    }

    @Test
    public void sslErrorAsksAndCancelCancelsTheRequest() {
        NewBrowserActivity activity = start(null);
        boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        // The SslError argument is null, so the client must be able to show its dialog without
        // reading the error.
        activity.getCurrentTab().getWebViewClient().onReceivedSslError(activity.getCurrentTab(), handler, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.ssl_error_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal and any work posted by the button before the checks.
        shadowOf(getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newIncognitoCloseAndCloseAllChangeTheTabList() {
        NewBrowserActivity activity = start(null);
        // onCardViewClick opens the tab overview, which holds the tab_new and tab_new_incognito
        // buttons.
        activity.onCardViewClick();
        activity.findViewById(R.id.tab_new).performClick();
        assertEquals(2, TabManager.size());
        // The view is kept so the test can later show that close all replaces the first tab
        // instead of keeping it.
        View firstNormal = TabManager.get(0).getAlbumView();

        activity.findViewById(R.id.tab_new_incognito).performClick();
        assertEquals(3, TabManager.size());
        assertTrue(activity.isIncognito);
        // Opening a tab is expected to hide the overview.
        assertEquals(View.GONE, activity.findViewById(R.id.tab_overview).getVisibility());

        // The overview opens on the incognito list; closing its one tab goes back to a normal tab.
        activity.onCardViewClick();
        RecyclerView list = activity.findViewById(R.id.tab_list);
        // The manual measure and layout into a 1000×1000 box make the RecyclerView create child
        // rows that can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.tab_close).performClick();
        assertEquals(2, TabManager.size());
        assertFalse(activity.isIncognito);

        // Close all on the normal list leaves the one default tab.
        activity.showNormalTabs();
        // tab_more opens a PopupWindow, and idling lets it be shown before it is looked up.
        activity.findViewById(R.id.tab_more).performClick();
        shadowOf(getMainLooper()).idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ArrayList<View> found = new ArrayList<>();
        menu.getContentView().findViewsWithText(found, activity.getString(R.string.close_all_tabs), View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        assertEquals(1, TabManager.size());
        // The one remaining tab is a new one rather than the first normal tab.
        assertNotSame(firstNormal, TabManager.get(0).getAlbumView());
        assertEquals(TabManager.get(0), activity.getCurrentTab());
        // Close all is expected to write the tab list to the tabsCache setting as a JSON array of
        // objects.
        assertTrue(AppSettings.getString(activity, "tabsCache").startsWith("[{"));
    }
}
