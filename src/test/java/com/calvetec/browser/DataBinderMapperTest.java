/*
 * Robolectric tests that the browser activity's layout is bound through the data binding mapper as
 * a NavDrawerBinding, and that two of its bound views react to clicks. start builds the activity
 * and idles the main looper so posted setup work is done. The second test opens the profile panel
 * while signed out, waits for the loaded page's bookmark count, which is read off the main thread,
 * and then checks the panel and closes it through the overlay.
 */
package com.calvetec.browser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.binding.NavDrawerBinding;
import com.calvetec.browser.foss.activity.NewBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    private NewBrowserActivity start() {
        NewBrowserActivity activity = Robolectric.buildActivity(NewBrowserActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void browserLayoutIsBoundThroughTheMapperAndForwardWithoutPageShowsMessage() {
        NewBrowserActivity activity = start();
        assertTrue(activity.binding instanceof NavDrawerBinding);
        NavDrawerBinding binding = (NavDrawerBinding) activity.binding;
        // Each assertSame shows that a binding field holds the very view the activity finds by id,
        // including views inside included layouts such as appBar and navigation.
        assertSame(activity.findViewById(R.id.view_pager), binding.pager);
        assertSame(activity.findViewById(R.id.overlay), binding.divider);
        assertSame(activity.findViewById(R.id.et_search), binding.appBar.searchInput);
        assertSame(activity.findViewById(R.id.panel_footer_row), binding.navigation.footerRow);

        binding.homeIcon.performClick();
        // With no page ahead to go to, the click shows the no-forward-page toast.
        assertEquals(activity.getString(R.string.no_forward_page), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileIconOpensTheSignedOutPanelChecksTheBookmarkAndTheOverlayClosesIt() throws Exception {
        NewBrowserActivity activity = start();
        // Clearing the static logged-in user makes the panel open in its signed-out form.
        NewBrowserActivity.loggedUser = null;
        activity.getNinjaWebView().loadUrl("https://example.com/");
        // -1 marks the count as not yet read, so the loop below can tell when the database answer
        // has arrived.
        activity.getHomeViewModel().getItemCount().setValue(-1);
        ((NavDrawerBinding) activity.binding).mboundView6.performClick();
        // The page's bookmark count is read from the database on the io dispatcher.
        for (int i = 0; i < 50 && activity.getHomeViewModel().getItemCount().getValue() == -1; i++) {
            // Up to 50 rounds of 100 ms, about 5 s; each round sleeps before idling so the io work
            // has time to post its result.
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        // The page was never bookmarked, so the count read back is 0.
        assertEquals(Integer.valueOf(0), activity.getHomeViewModel().getItemCount().getValue());
        View panel = activity.findViewById(R.id.profile_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_signed_out).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_user_name).getVisibility());

        // Tapping the overlay hides the profile panel again.
        activity.findViewById(R.id.overlay).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
