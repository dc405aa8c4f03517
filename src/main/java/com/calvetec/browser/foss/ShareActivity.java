/*
 * Relays text shared from another app to the browser: it passes the EXTRA_TEXT string to
 * NewBrowserActivity under the "postLink" action, then finishes at once.
 */
package com.calvetec.browser.foss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

public class ShareActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String shareUrl = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        final Intent newIntent = new Intent(this, NewBrowserActivity.class);
        newIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        newIntent.setAction("postLink");
        startActivity(newIntent);
        finish();
    }
}
