/*
 * Handles a click with one of six actions, picked by kind. Kind 0 opens the browser menu and kind
 * 1 dismisses the exit dialog. Kind 2 goes back from the login screen through its activity, and
 * kind 3 navigates back from settings. Kind 4 starts audio playback and refreshes the player's
 * buttons, time labels and seek bar. Any other value goes back from the image pager. target must
 * be the class that kind selects, or the cast throws ClassCastException.
 */
package app.browser.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.auth.LoginHomeFragment;
import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.AudioPlayerActivity;
import com.example.fileexplorer.activity.ImagePagerActivity;

import app.exit.ExitDialogFragment;
import app.ui.files.SettingsFragment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class ScreenClickListener implements View.OnClickListener {

    /**
     * Branch selector. Any value outside 0 to 4 falls through to the image pager branch.
     */
    public final int kind;
    public final Object target;

    public ScreenClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View it) {
        switch (kind) {
            case 0: {
                NewBrowserActivity this$0 = (NewBrowserActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onMenuButtonClick();
                break;
            }
            case 1: {
                ExitDialogFragment this$0 = (ExitDialogFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                break;
            }
            case 2: {
                LoginHomeFragment this$0 = (LoginHomeFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                this$0.requireActivity().onBackPressed();
                break;
            }
            case 3:{
                SettingsFragment this$0 = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                app.util.PageNavigation.back(this$0, this$0);
                break;
            }
            case 4: {
                AudioPlayerActivity this$0 = (AudioPlayerActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The play branch swaps the buttons' visibility first, showing pause and hiding
                // play. Every player view and the MediaPlayer must be non-null here, or
                // checkNotNull throws.
                View pauseButton = this$0.pauseButton;
                Intrinsics.checkNotNull(pauseButton);
                pauseButton.setVisibility(View.VISIBLE);
                View playButton = this$0.playButton;
                Intrinsics.checkNotNull(playButton);
                playButton.setVisibility(View.GONE);
                MediaPlayer mediaPlayer = this$0.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer);
                mediaPlayer.start();
                MediaPlayer mediaPlayer2 = this$0.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer2);
                // seekOffset holds the track's total length in milliseconds, read just after
                // playback starts.
                this$0.seekOffset = mediaPlayer2.getDuration();

                MediaPlayer mediaPlayer3 = this$0.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer3);
                this$0.currentPosition = mediaPlayer3.getCurrentPosition();
                // duration works as a once-only flag. On the first play it is 0, so the seek bar
                // maximum is set to the track length and the flag becomes 1. Later plays skip this
                // and keep that maximum.
                if (this$0.duration == 0) {
                    ProgressBar seekBar1 = this$0.seekBar;
                    Intrinsics.checkNotNull(seekBar1);
                    seekBar1.setMax(this$0.seekOffset);
                    this$0.duration = 1;
                }
                TextView durationView = this$0.durationView;
                Intrinsics.checkNotNull(durationView);
                Object[] durationArgs = new Object[2];
                TimeUnit millis = TimeUnit.MILLISECONDS;
                // Minutes and leftover seconds are split from the milliseconds. For seekOffset
                // 125000 this gives 2 minutes and 125 - 120 = 5 seconds, shown as "2:5" because %d
                // does not zero-pad.
                durationArgs[0] = millis.toMinutes(this$0.seekOffset);
                long durationSeconds = millis.toSeconds(this$0.seekOffset);
                TimeUnit minutes = TimeUnit.MINUTES;
                durationArgs[1] = durationSeconds - minutes.toSeconds(millis.toMinutes(this$0.seekOffset));
                String durationText = String.format("%d:%d", Arrays.copyOf(durationArgs, 2));
                Intrinsics.checkNotNullExpressionValue(durationText, "format(format, *args)");
                durationView.setText(durationText);
                TextView textView = this$0.currentTimeView;
                Intrinsics.checkNotNull(textView);
                String positionText = String.format("%d:%d",
                        Arrays.copyOf(new Object[]{Long.valueOf(millis.toMinutes(this$0.currentPosition)),
                        Long.valueOf(millis.toSeconds(this$0.currentPosition) - minutes.toSeconds(millis.toMinutes(this$0.currentPosition)))},
                        2));
                Intrinsics.checkNotNullExpressionValue(positionText, "format(format, *args)");
                textView.setText(positionText);
                // Both labels are set again with AudioPlayerActivity.Companion.format, so its
                // output replaces the "%d:%d" text written above.
                TextView currentTimeView = this$0.currentTimeView;
                Intrinsics.checkNotNull(currentTimeView);
                AudioPlayerActivity.Companion timeFormatter = AudioPlayerActivity.Companion;
                currentTimeView.setText(timeFormatter.format(this$0.currentPosition));
                TextView durationView2 = this$0.durationView;
                Intrinsics.checkNotNull(durationView2);
                durationView2.setText(timeFormatter.format(this$0.seekOffset));
                ProgressBar seekBar4 = this$0.seekBar;
                Intrinsics.checkNotNull(seekBar4);
                seekBar4.setProgress(this$0.currentPosition);
                // Schedules progressUpdater to run 100 ms later on the activity's handler.
                this$0.handler.postDelayed(this$0.progressUpdater, 100L);
                // Pause ends up enabled and play disabled. A disabled play button delivers no
                // further clicks until it is enabled again.
                View pauseButton2 = this$0.pauseButton;
                Intrinsics.checkNotNull(pauseButton2);
                pauseButton2.setEnabled(true);
                View playButton2 = this$0.playButton;
                Intrinsics.checkNotNull(playButton2);
                playButton2.setEnabled(false);
                break;
            }
            default: {
                ImagePagerActivity this$0 = (ImagePagerActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onBackPressed();
            }
        }
    }
}
