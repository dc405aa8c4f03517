package app.browser.listeners;

import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

/**
 * Tap on the profile card of the profile panel. The profile and sign-in screens are not in the
 * build yet, so it closes the panel.
 */
public final class ProfileCardClickListener implements View.OnClickListener {
    public final NewBrowserActivity activity;

    /** Kind 0 is the only kind the browser makes. */
    public ProfileCardClickListener(NewBrowserActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.hideAuthPanel();
    }
}
