// Left out of the build: the parts of DirectoryListenerAdapter.java that it no longer holds (its ExoPlayer 2 listener-set role, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 7-7 of the first commit's DirectoryListenerAdapter.java
import listeners.DirectoryListener;

// ---- lines 13-13 of the first commit's DirectoryListenerAdapter.java
public final class DirectoryListenerAdapter implements DirectoryListener, com.google.android.exoplayer2.c_2.b_2 {

// ---- lines 21-21 of the first commit's DirectoryListenerAdapter.java
    public final void onDirectoriesLoaded(List list) {

// ---- lines 23-23 of the first commit's DirectoryListenerAdapter.java
        MediaFragment.Companion companion = MediaFragment.companion;

// ---- lines 26-31 of the first commit's DirectoryListenerAdapter.java
        fragment.k0().runOnUiThread(new DirectoryUpdateRunnable(fragment, list));
    }

    @Override
    public final void c(com.google.android.exoplayer2.i.b_2 listener) {
        listener.s(((com.google.android.exoplayer2.e_2.b_2) this.owner).A.f);
