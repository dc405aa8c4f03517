package app.explorer;

import com.bumptech.glide.manager.g_2;

import app.dialogs.TaskRunnable;

import java.util.List;

import listeners.ListListener;

import loader.SourceLoader;

import sources.SourceFactory;

/**
 * The owner is cast to a different type in each of the three methods. Only the method matching the
 * owner's actual type may be called, or a ClassCastException follows.
 */
public final class ListenerBridge implements ListListener, SourceLoader.SourceProvider, com.google.android.exoplayer2.c_2.b_2 {
    public final Object owner;

    public ListenerBridge(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onListLoaded(List list) {
        FileListFragment fragment = (FileListFragment) this.owner;
        FileListFragment.Companion companion = FileListFragment.companion;
        g_2.r(fragment, "this$0");
        // Kind 1 selects the list-update job in TaskRunnable. It is posted to the UI thread
        // because it touches views.
        fragment.k0().runOnUiThread(new TaskRunnable(fragment, list, 1));
    }

    @Override
    public final void c(com.google.android.exoplayer2.i.b_2 listener) {
        listener.J(((com.google.android.exoplayer2.e_2.b_2) this.owner).A.e == 3);
    }

    @Override
    public final Object getSource() {
        return ((SourceFactory) this.owner).create();
    }
}
