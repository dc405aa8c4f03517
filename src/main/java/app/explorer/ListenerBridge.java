/*
 * Receives a loaded list for a FileListFragment owner. The owner is cast on each call, so any
 * other owner type throws ClassCastException.
 */
package app.explorer;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.TaskRunnable;

import java.util.List;

import listeners.ListListener;



/**
 * Hands the loaded folders to the folder list (TaskRunnable kind 1) on the UI thread.
 */
public final class ListenerBridge implements ListListener {
    public final Object owner;

    public ListenerBridge(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onListLoaded(List list) {
        FileListFragment fragment = (FileListFragment) this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so the loaded list is dropped without reaching the
        // UI.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new TaskRunnable(fragment, list, 1));
    }
}
