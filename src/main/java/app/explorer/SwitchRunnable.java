/*
 * Dispatches UI work by kind. Kind 0 is the only case handled here, and it fills a MediaFragment's
 * image grid from a list of MediaItem entries. It creates an ImageGridAdapter, registers the
 * fragment's empty-state observer on it and sets a three-column grid. It then copies the list with
 * date header entries inserted, toggles the grid and the empty message, and gives the sectioned
 * list to the adapter. The fragment's dataLoaded flag limits this setup to the first run.
 */
package app.explorer;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explorer.adapters.ImageGridAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import listeners.OnItemClickListener;

import app.model.MediaItem;


/**
 * Kind 0 fills the media fragment's image grid once, with date headers.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Values other than 0 match no case, so run returns without doing anything.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaFragment fragment = (MediaFragment) this.target;
                List directories = (List) this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Later runs after the first load are ignored. This also keeps the observer from
                // being registered a second time on a new adapter.
                if (!fragment.dataLoaded) {
                    FragmentActivity activity = fragment.requireActivity();
                    ArrayList<MediaItem> items = new ArrayList<>();
                    ArrayList<MediaItem> allItems = new ArrayList<>();
                    RecyclerView recyclerView = fragment.recyclerView;
                    Intrinsics.checkNotNull(recyclerView);
                    OnItemClickListener onItemClickListener = fragment.itemClickListener;
                    fragment.imageAdapter = new ImageGridAdapter(activity, items, allItems, recyclerView, onItemClickListener);
                    // The observer is registered before any data is set, so the
                    // notifyDataSetChanged call at the end already reaches it.
                    fragment.imageAdapter.registerAdapterDataObserver(fragment.emptyStateObserver);
                    fragment.dataLoaded = true;
                    GridLayoutManager gridLayoutManager = fragment.layoutManager;
                    if (gridLayoutManager != null) {
                        gridLayoutManager.setSpanCount(3);
                    }
                    RecyclerView recyclerView2 = fragment.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setLayoutManager(fragment.layoutManager);
                    }
                    ArrayList sectioned = new ArrayList();
                    int size = directories.size();
                    // A date header entry goes before the first item and wherever the formatted date changes
                    for (int index = 0; index < size; index++) {
                        // The formatted date is compared only with the item just before it.
                        // Example: dates formatting as A, B, A give three headers, so A appears
                        // twice.
                        if (index > 0) {
                            Number currentDate = ((MediaItem) directories.get(index)).date;
                            Intrinsics.checkNotNullExpressionValue(currentDate, "directories[j].date");
                            String formatDate = fragment.formatDate(currentDate.longValue());
                            Number previousDate = ((MediaItem) directories.get(index - 1)).date;
                            Intrinsics.checkNotNullExpressionValue(previousDate, "directories[j - 1].date");
                            if (!Intrinsics.areEqual(formatDate, fragment.formatDate(previousDate.longValue()))) {
                                MediaItem directoryEntry = new MediaItem();
                                Number headerDate = ((MediaItem) directories.get(index)).date;
                                Intrinsics.checkNotNullExpressionValue(headerDate, "directories[j].date");
                                directoryEntry.sectionTitle = fragment.formatDate(headerDate.longValue());
                                // viewType 1 marks a header entry, and sectionTitle is its only
                                // other field set.
                                directoryEntry.viewType = 1;
                                sectioned.add(directoryEntry);
                            }
                        }
                        // The first item always gets a header, even when it is the only item.
                        if (index == 0) {
                            MediaItem directoryEntry2 = new MediaItem();
                            Number firstDate = ((MediaItem) directories.get(index)).date;
                            Intrinsics.checkNotNullExpressionValue(firstDate, "directories[j].date");
                            directoryEntry2.sectionTitle = fragment.formatDate(firstDate.longValue());
                            directoryEntry2.viewType = 1;
                            sectioned.add(directoryEntry2);
                        }
                        sectioned.add(directories.get(index));
                    }
                    ((ProgressBar) fragment.findCachedView(2131361911)).setVisibility(View.GONE);
                    // The list is empty only when the input list is empty, because headers are
                    // never added without an item. The grid is then hidden and the empty message
                    // shown.
                    if (sectioned.isEmpty()) {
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
                    RecyclerView recyclerView3 = fragment.recyclerView;
                    Intrinsics.checkNotNull(recyclerView3);
                    // The adapter is attached first and its lists are replaced afterwards.
                    // notifyDataSetChanged then redraws the grid and calls the registered
                    // observer.
                    recyclerView3.setAdapter(fragment.imageAdapter);
                    ImageGridAdapter imageGridAdapter = fragment.imageAdapter;
                    Intrinsics.checkNotNull(imageGridAdapter);
                    imageGridAdapter.items = sectioned;
                    // allItems is a separate ArrayList holding the same entries, so changes to the
                    // items list do not change it.
                    imageGridAdapter.allItems = new ArrayList(sectioned);
                    imageGridAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
