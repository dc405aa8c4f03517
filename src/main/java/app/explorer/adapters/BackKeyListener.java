/*
 * Handles a Back key that no view in the hierarchy consumed, turning its release into
 * onBackPressed on the playback controller's activity.
 */
package app.explorer.adapters;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnUnhandledKeyEventListener {
    public final VideoPagerAdapter.PlaybackController target;

    public BackKeyListener(VideoPagerAdapter.PlaybackController target) {
        this.target = target;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        VideoPagerAdapter.PlaybackController controller = this.target;
        // Key code 4 is KEYCODE_BACK; every other key returns false, so it keeps propagating.
        if (keyEvent.getKeyCode() == 4) {
            // The press (ACTION_DOWN) is consumed without doing anything, so the back step runs
            // once, on release (ACTION_UP).
            if (keyEvent.getAction() == 0) {
                return true;
            }
            if (keyEvent.getAction() == 1) {
                Activity activity = controller.activity;
                // With no activity on the controller, the release falls through and the event is
                // reported as unhandled.
                if (activity != null) {
                    activity.onBackPressed();
                    return true;
                }
            }
        }
        return false;
    }
}
