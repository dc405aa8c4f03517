/*
 * Holds a stream-event callback and a Handler, both created at construction, and removes them from
 * an AudioTrack on detach.
 */
package app.component;

import android.media.AudioTrack;
import android.os.Handler;

public final class AudioTrackMonitor {

    public final MonitorOwner owner;
    public final Handler handler;
    public final MonitorCallback callback;

    public AudioTrackMonitor(MonitorOwner owner) {
        this.owner = owner;
        // The no-argument Handler binds to the constructing thread's Looper, so construction needs
        // a thread with a Looper.
        this.handler = new Handler();
        this.callback = new MonitorCallback(this);
    }

    /**
     * Unregisters the callback, then clears every pending message and callback on the handler.
     */
    public final void detach(AudioTrack audioTrack) {
        audioTrack.unregisterStreamEventCallback(this.callback);
        this.handler.removeCallbacksAndMessages(null);
    }
}
