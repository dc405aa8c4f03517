/*
 * Dispatches a click to one of four unrelated actions by variant: opening the browser menu, going
 * back from the downloads fragment, relaunching the splash activity, or starting MediaActivity
 * with type 1 from More and waiting for its result.
 */
package app.browser.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.onboarding.SplashActivity;
import com.example.fileexplorer.activity.MediaActivity;
import com.example.fileexplorer.activity.MoreActivity;
import app.ui.files.DownloadFragment;

/**
 * The kind of target depends on variant: 0 expects NewBrowserActivity, 1 DownloadFragment, 2
 * SplashActivity, and anything else MoreActivity. A mismatch throws ClassCastException.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                NewBrowserActivity activity = (NewBrowserActivity) this.target;
                activity.showMenu();
                return;
            }
            case 1: {
                DownloadFragment fragment = (DownloadFragment) this.target;
                // Back is delegated to the host activity, so the fragment must be attached or
                // requireActivity throws IllegalStateException.
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 2: {
                // restart the splash screen with its original intent
                SplashActivity activity = (SplashActivity) this.target;
                // The intent is read before finish() and passed straight to startActivity, so the
                // new instance gets the same action and extras.
                Intent intent = activity.getIntent();
                activity.finish();
                activity.startActivity(intent);
                return;
            }
            default: {
                ComponentActivity activity = (MoreActivity) this.target;
                Bundle bundle = new Bundle();
                bundle.putString("FileManager_More", "Videos");
                Intent intent = new Intent(activity, MediaActivity.class);
                intent.putExtra("type", 1);
                // 256 is the request code MoreActivity's onActivityResult receives when
                // MediaActivity returns; the result goes to the activity, not to this listener.
                activity.startActivityForResult(intent, 256);
                return;
            }
        }
    }

    public NavigationClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
