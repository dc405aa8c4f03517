// Left out of the build: the parts of ListenerBridge.java that it no longer holds (datatransport, FCM, Play tasks and ExoPlayer branches merged into it, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 11-11 of the first commit's ListenerBridge.java
import loader.SourceLoader;

// ---- lines 13-13 of the first commit's ListenerBridge.java
import sources.SourceFactory;

// ---- lines 16-17 of the first commit's ListenerBridge.java
 * The owner is cast to a different type in each of the three methods. Only the method matching the
 * owner's actual type may be called, or a ClassCastException follows.

// ---- lines 19-19 of the first commit's ListenerBridge.java
public final class ListenerBridge implements ListListener, SourceLoader.SourceProvider, com.google.android.exoplayer2.c_2.b_2 {

// ---- lines 29-29 of the first commit's ListenerBridge.java
        FileListFragment.Companion companion = FileListFragment.companion;

// ---- lines 33-43 of the first commit's ListenerBridge.java
        fragment.k0().runOnUiThread(new TaskRunnable(fragment, list, 1));
    }

    @Override
    public final void c(com.google.android.exoplayer2.i.b_2 listener) {
        listener.J(((com.google.android.exoplayer2.e_2.b_2) this.owner).A.e == 3);
    }

    @Override
    public final Object getSource() {
        return ((SourceFactory) this.owner).create();
