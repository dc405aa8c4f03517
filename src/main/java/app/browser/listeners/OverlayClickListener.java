package app.browser.listeners;

import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

/**
 * Tap on the overlay behind the profile panel: closes the panel.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final NewBrowserActivity activity;

    /** Kind 0 is the only kind the browser makes. */
    public OverlayClickListener(NewBrowserActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.hideAuthPanel();
    }
}
