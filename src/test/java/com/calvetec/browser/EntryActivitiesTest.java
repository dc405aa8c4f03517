/*
 * Checks that the app's entry activities forward to NewBrowserActivity and finish. The activity
 * under test is found through the manifest's intent filters, not named by class. startedBy
 * resolves the intent, builds that activity under Robolectric and asserts it is finishing. It then
 * returns the next intent the activity started, and each test checks that intent's component,
 * action or extras.
 */
package com.calvetec.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryActivitiesTest {
    /** Starts the manifest's activity for the intent; it hands on to the browser and finishes. */
    private static Intent startedBy(Intent intent) throws ClassNotFoundException {
        // resolveActivity picks the manifest entry whose intent filter matches, so the test
        // follows the filters. If none matches, target is null and the next line throws
        // NullPointerException.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).create().get();
        // Only create() is run, so the forwarding and finish must both happen during onCreate for
        // this to hold.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signInLinkOpensTheBrowserOnTheProfileWithTheWhatsAppId() throws Exception {
        // The waId query parameter is expected to come back as the waid extra, together with
        // extraRedirect set to profile.
        Intent started = startedBy(new Intent(Intent.ACTION_VIEW, Uri.parse("app://panda.otpless.link/otpless?waId=abc123")));
        assertEquals(NewBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("profile", started.getStringExtra("extraRedirect"));
        assertEquals("abc123", started.getStringExtra("waid"));
    }

    @Test
    public void sharedTextIsPostedToTheBrowser() throws Exception {
        // A plain-text ACTION_SEND must reach the browser as the postLink action with EXTRA_TEXT
        // carried over unchanged.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com/");
        Intent started = startedBy(share);
        assertEquals("postLink", started.getAction());
        assertEquals("https://example.com/", started.getStringExtra(Intent.EXTRA_TEXT));
    }
}
