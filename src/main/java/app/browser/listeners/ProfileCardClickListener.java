package app.browser.listeners;

import android.content.Intent;
import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.auth.AuthBaseFragment;

/**
 * Tap on the profile card of the profile panel: closes the panel and opens the sign-in screen.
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
        activity.startActivity(new Intent(activity.getApplicationContext(), AuthBaseFragment.class));
    }
}
