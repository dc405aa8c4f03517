/*
 * Gives the video screen's media controller a Back key handler, which turns the press into the
 * activity's onBackPressed when the key is released.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.VideoViewActivity;

public final class VideoBackKeyListener implements View.OnUnhandledKeyEventListener {
    public final VideoViewActivity.KeyAwareMediaController host;

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(host, "this$0");
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // consume the down event; the back action runs on key up
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                // With no activity attached, the key up is not consumed and falls through to the
                // final false, as every other key does.
                if (host.activity != null) {
                    host.activity.onBackPressed();
                    return true;
                }
            }
        }
        return false;
    }

    public VideoBackKeyListener(VideoViewActivity.KeyAwareMediaController keyAwareMediaController) {
        host = keyAwareMediaController;
    }
}
