/*
 * Click handler choosing its action by actionId, with an unchecked cast of target. 0 opens a new
 * tab in the browser activity, and 1 logs the user out from the login home fragment. 2 pauses
 * audio playback in the audio player activity. Any other id iterates the mediaItems of the target
 * activity.
 */
package app.browser.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.auth.LoginHomeFragment;
import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.AudioPlayerActivity;
import com.example.fileexplorer.activity.WhatsappActivity;

import java.util.ArrayList;

import analytics.Analytics;
import models.FileEntry2;
import app.model.MediaItem;
import settings.AppSettings;

public final class SwitchClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public SwitchClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        if (i == 0) {
            NewBrowserActivity activity = (NewBrowserActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Analytics.INSTANCE.logEvent("new_tab_clicked", "browsing_screen");
            // The event is logged before openNewTab, so it is recorded even if opening the tab
            // then throws.
            activity.openNewTab();
        } else if (i == 1) {
            LoginHomeFragment fragment = (LoginHomeFragment) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Analytics.INSTANCE.logEvent("auth_logout_clicked");
            // Logout clears the static user and token held on NewBrowserActivity, overwrites both
            // stored settings with empty strings, and then leaves the screen through the
            // activity's back handling.
            NewBrowserActivity.loggedUser = null;
            NewBrowserActivity.authToken = null;
            // requireContext throws if the fragment is no longer attached, which would stop the
            // logout before onBackPressed.
            AppSettings.putString(fragment.requireContext(), "loggedUser", "");
            AppSettings.putString(fragment.requireContext(), "authToken", "");
            fragment.requireActivity().onBackPressed();
        } else if (i != 2) {
            WhatsappActivity activity = (WhatsappActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ArrayList<MediaItem> list = new ArrayList<>();
            for (FileEntry2 next : activity.mediaItems) {
                list.add(new MediaItem(next.path, next.name));
            }
        } else {
            // Pausing swaps which button is enabled and shown.
            AudioPlayerActivity activity = (AudioPlayerActivity) this.target;
            AudioPlayerActivity.Companion timeFormatter = AudioPlayerActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            MediaPlayer mediaPlayer = activity.mediaPlayer;
            // Each checkNotNull throws if the player or a button is still null, so this branch
            // relies on the audio activity having created them before the click.
            Intrinsics.checkNotNull(mediaPlayer);
            mediaPlayer.pause();
            View view2 = activity.pauseButton;
            Intrinsics.checkNotNull(view2);
            view2.setEnabled(false);
            View view3 = activity.playButton;
            Intrinsics.checkNotNull(view3);
            view3.setEnabled(true);
            View view4 = activity.pauseButton;
            Intrinsics.checkNotNull(view4);
            view4.setVisibility(View.GONE);
            View view5 = activity.playButton;
            Intrinsics.checkNotNull(view5);
            view5.setVisibility(View.VISIBLE);
        }
    }
}
