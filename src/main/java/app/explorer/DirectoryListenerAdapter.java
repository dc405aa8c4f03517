/*
 * Receives a loaded list and hands it to DirectoryUpdateRunnable on the owner fragment's UI
 * thread. The owner is cast to MediaFragment on every call, so any other owner type throws
 * ClassCastException.
 */
package app.explorer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import listeners.ListListener;

public final class DirectoryListenerAdapter implements ListListener {
    public final Object owner;

    public DirectoryListenerAdapter(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onListLoaded(List list) {
        MediaFragment fragment = (MediaFragment) this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // list that arrives after detaching fails here instead of being dropped.
        fragment.requireActivity().runOnUiThread(new DirectoryUpdateRunnable(fragment, list));
    }
}
