/*
 * Checks FilterHelpClickListener: built with a shown dialog and the activity, its click dismisses
 * the dialog and starts an ACTION_VIEW intent for the filter help page, which another app then
 * shows.
 */
package com.calvetec.browser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import alerts.DialogBuilder;
import app.browser.listeners.FilterHelpClickListener;
import com.calvetec.browser.foss.activity.NewBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserDialogsTest {
    @Test
    public void filterHelpClosesTheDialogAndOpensTheHelpPageInAnotherApp() {
        NewBrowserActivity activity = Robolectric.buildActivity(NewBrowserActivity.class).setup().get();
        AlertDialog dialog = new DialogBuilder(activity).setTitle("Filter").create();
        dialog.show();

        // Null is passed as the clicked view; the listener works from the dialog and activity it
        // was built with.
        new FilterHelpClickListener(dialog, activity).onClick(null);
        // Idling lets any posted dismissal finish before isShowing is read.
        shadowOf(getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://github.com/sample-dev/browser/wiki/Filter-Dialog", opened.getDataString());
    }
}
