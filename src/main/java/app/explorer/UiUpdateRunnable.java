package app.explorer;

import android.view.Surface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.explorer.adapters.MediaFileAdapter;

import com.bumptech.glide.manager.g_2;

import inject.FutureResult;

import components.PendingResults;

import java.util.ArrayList;

import models.FileEntry2;

import player.PlayerConstants;

import render.SurfaceRenderer;

/**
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
                SearchFragment.Companion companion = SearchFragment.companion;
                g_2.r(fragment, "this$0");
                g_2.r(list, "$list");
                ((ProgressBar) fragment.findCachedView(2131361911)).setVisibility(8);
                if (list.isEmpty()) {
                    View view = fragment.recyclerView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    ((TextView) fragment.findCachedView(2131362591)).setVisibility(0);
                } else {
                    View view2 = fragment.recyclerView;
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                    ((TextView) fragment.findCachedView(2131362591)).setVisibility(8);
                }
                // This is set even when the list is empty or no adapter exists yet.
                fragment.dataLoaded = true;
                MediaFileAdapter mediaFileAdapter = fragment.searchAdapter;
                // Without an adapter the results are dropped. The visibility changes above still
                // apply.
                if (mediaFileAdapter != null) {
                    mediaFileAdapter.mediaList = list;
                    // originalList is an independent shallow copy, so changes to mediaList do not
                    // affect it.
                    mediaFileAdapter.originalList = new ArrayList<>(list);
                    mediaFileAdapter.refresh();
                }
                break;
            //Update surface
            case 1:
                SurfaceRenderer.SurfaceRendererHolder holder = (SurfaceRenderer.SurfaceRendererHolder)this.target;
                Surface surface = (Surface)this.payload;
                SurfaceRenderer renderer = holder.renderer;
                final int j = PlayerConstants.DEFAULT_VALUE;
                renderer.setSurface(surface);
                break;
            default:
                PendingResults pendingResults = (PendingResults)this.target;
                FutureResult futureResult = (FutureResult)this.payload;
                // The null check and the add happen under one lock on pendingResults, so the
                // choice between values and futures stays consistent with other code holding that
                // lock.
                synchronized (pendingResults) {
                    if (pendingResults.values == null) {
                        // While values is null, the future is queued rather than read. Once values
                        // exists, its result is read at once.
                        pendingResults.futures.add(futureResult);
                    } else {
                        pendingResults.values.add(futureResult.get());
                    }
                }
                break;
        }
    }

}
