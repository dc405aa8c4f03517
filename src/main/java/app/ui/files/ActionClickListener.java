/*
 * Runs one of four click actions chosen by the kind code given at construction and casts the
 * stored target to the type that action needs. Kind 0 logs a profile click and starts an activity
 * for the AuthBaseFragment class from the home fragment. Kind 1 skips the audio player forward.
 * Kind 2 and every other value copy each entry's path and name from a media or storage activity
 * into new FileEntry objects. A target whose type does not match its kind throws a
 * ClassCastException on the first click, not at construction.
 */
package app.ui.files;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.calvetec.browser.ui.auth.AuthBaseFragment;
import com.calvetec.browser.ui.fragment.HomeFragment;
import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.AudioPlayerActivity;
import com.example.fileexplorer.activity.MediaActivity;
import com.example.fileexplorer.activity.StorageActivity;

import java.util.ArrayList;
import java.util.HashMap;

import analytics.Analytics;
import app.model.FileEntry;
import models.FileEntry2;

public final class ActionClickListener implements android.view.View.OnClickListener {

    /**
     * Picks the switch branch in onClick: 0, 1 and 2 have their own branches, and any other value
     * takes the storage branch.
     */
    public final int mKind;


    /**
     * The object the chosen branch casts and works on; its runtime type must match mKind.
     */
    public final java.lang.Object mTarget;

    public ActionClickListener(Object target, int kind) {
        this.mKind = kind;
        this.mTarget = target;
    }

    @java.lang.Override
    public final void onClick(android.view.View view) {
        switch (mKind) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) mTarget;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                HashMap hashMap = new HashMap();
                hashMap.put("page", "Home");
                Analytics analytics = Analytics.INSTANCE;
                // The event carries one extra, page set to Home, which the Analytics helper turns
                // into a Bundle.
                analytics.logEvent("profile_clicked", analytics.toBundle(hashMap));
                Context requireContext2 = homeFragment.requireContext();
                homeFragment.startActivity(new Intent(requireContext2, AuthBaseFragment.class));
                return;
            case 1:
                AudioPlayerActivity audioPlayerActivity = (AudioPlayerActivity) mTarget;
                AudioPlayerActivity.Companion timeFormatter = AudioPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(audioPlayerActivity, "this$0");
                int i = audioPlayerActivity.seekForwardMs;
                // This is the target position after the skip, and the seek happens only if it is
                // at or below the duration. With position 10000, skip 5000 and duration 12000, the
                // sum is 15000, so no seek happens.
                int i2 = audioPlayerActivity.currentPosition + i;
                if (i2 <= audioPlayerActivity.duration) {
                    audioPlayerActivity.currentPosition = i2;
                    MediaPlayer mediaPlayer = audioPlayerActivity.mediaPlayer;
                    // mediaPlayer must already exist whenever a seek is in range, or this check
                    // throws.
                    Intrinsics.checkNotNull(mediaPlayer);
                    mediaPlayer.seekTo(audioPlayerActivity.currentPosition);
                }
                View view2 = audioPlayerActivity.playButton;
                Intrinsics.checkNotNull(view2);
                // A disabled play button is enabled again whether or not the seek happened.
                if (!view2.isEnabled()) {
                    View view3 = audioPlayerActivity.playButton;
                    Intrinsics.checkNotNull(view3);
                    view3.setEnabled(true);
                    return;
                }
                return;
            case 2:
                MediaActivity mediaActivity = (MediaActivity) mTarget;
                Intrinsics.checkNotNullParameter(mediaActivity, "this$0");
                ArrayList arrayList = new ArrayList<>();
                for (FileEntry2 it : mediaActivity.fragments) {
                    String s = it.path;
                    String name = it.name;
                    arrayList.add(new FileEntry(s, name));
                }
                return;
            default:
                StorageActivity storageActivity = (StorageActivity) mTarget;
                Intrinsics.checkNotNullParameter(storageActivity, "this$0");
                ArrayList arrayList2 = new ArrayList<>();
                for (FileEntry it2 : storageActivity.pendingFiles) {
                    String path = it2.path;
                    // A null path or name throws here, and the exception message contains the
                    // given label.
                    Intrinsics.checkNotNullExpressionValue(path, "files.path");
                    String name2 = it2.name;
                    Intrinsics.checkNotNullExpressionValue(name2, "files.name");
                    arrayList2.add(new FileEntry(path, name2));
                }
        }
    }
}
