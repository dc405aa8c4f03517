/*
 * Runs UI updates chosen by kind. Kind 0 is the only case handled here: it takes a SearchFragment
 * and its scanned FileEntry2 list, hides the progress bar, and shows either the results or the
 * empty message. It then marks the fragment as loaded and hands the list to the search adapter.
 * Any other kind falls through the switch and does nothing.
 */
package app.explorer;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.explorer.adapters.MediaFileAdapter;

import kotlin.jvm.internal.Intrinsics;



import java.util.ArrayList;

import models.FileEntry2;



/**
 * kind 0 shows a status search's results (its ExoPlayer-surface and pending-results kinds are
 * library internals, left out).
 * kind selects one of three jobs. Target and payload are cast to the types that kind expects, so a
 * mismatched pair throws ClassCastException.
 */
public final class UiUpdateRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public UiUpdateRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            //Update search results
            case 0:
                SearchFragment fragment = (SearchFragment)this.target;
                ArrayList<FileEntry2> list = (ArrayList<FileEntry2>)this.payload;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list fails this check before any view is changed.
                Intrinsics.checkNotNullParameter(list, "$list");
                ((ProgressBar) fragment.findCachedView(2131361911)).setVisibility(View.GONE);
                // An empty scan hides the RecyclerView and shows the empty message. The adapter
                // below still receives the empty list.
                if (list.isEmpty()) {
                    View view = fragment.recyclerView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    ((TextView) fragment.findCachedView(2131362591)).setVisibility(View.VISIBLE);
                } else {
                    View view2 = fragment.recyclerView;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    ((TextView) fragment.findCachedView(2131362591)).setVisibility(View.GONE);
                }
                // dataLoaded is set even when nothing was found.
                fragment.dataLoaded = true;
                MediaFileAdapter mediaFileAdapter = fragment.searchAdapter;
                // With no search adapter, the views are still toggled, but the results are not
                // displayed.
                if (mediaFileAdapter != null) {
                    mediaFileAdapter.mediaList = list;
                    // originalList is a separate copy, so later changes to mediaList do not change
                    // it.
                    mediaFileAdapter.originalList = new ArrayList<>(list);
                    mediaFileAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

}
