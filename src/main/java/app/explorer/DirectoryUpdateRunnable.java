/*
 * Fills a MediaFragment's video grid, on the UI thread, from a list of MediaItem entries. It
 * builds a VideoListAdapter and a three-column layout, then copies the list with date header
 * entries inserted. Next it shows either the grid or the empty message and gives the sectioned
 * list to the adapter. The fragment's dataLoaded flag makes this a one-time setup, so later runs
 * leave the grid as it is.
 */
package app.explorer;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.explorer.adapters.VideoListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import listeners.OnItemClickListener;

import app.model.MediaItem;

public final class DirectoryUpdateRunnable implements Runnable {
    public final MediaFragment owner;
    public final List directories;

    public DirectoryUpdateRunnable(MediaFragment mediaFragment, List list) {
        this.owner = mediaFragment;
        this.directories = list;
    }

    @Override
    public final void run() {
        MediaFragment fragment = this.owner;
        List directories = this.directories;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only the first run builds the adapter and layout; once dataLoaded is true, every later
        // list is ignored.
        if (!fragment.dataLoaded) {
            FragmentActivity activity = fragment.requireActivity();
            ArrayList<MediaItem> items = new ArrayList<>();
            ArrayList<MediaItem> allItems = new ArrayList<>();
            RecyclerView recyclerView = fragment.recyclerView;
            Intrinsics.checkNotNull(recyclerView);
            OnItemClickListener onItemClickListener = fragment.itemClickListener;
            // The adapter starts with two empty lists, and the real entries are assigned after it
            // is attached to the RecyclerView.
            fragment.videoAdapter = new VideoListAdapter(activity, items, allItems, recyclerView, onItemClickListener);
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
                // Headers come from comparing formatted strings, not raw timestamps. Two items
                // whose dates format the same share one header. Each item is compared only with
                // the one just before it, so an unsorted list can repeat a title.
                if (index > 0) {
                    Number currentDate = ((MediaItem) directories.get(index)).date;
                    Intrinsics.checkNotNullExpressionValue(currentDate, "directories[j].date");
                    String formatDate = fragment.formatDate(currentDate.longValue());
                    Number previousDate = ((MediaItem) directories.get(index - 1)).date;
                    Intrinsics.checkNotNullExpressionValue(previousDate, "directories[j - 1].date");
                    if (!Intrinsics.areEqual(formatDate, fragment.formatDate(previousDate.longValue()))) {
                        MediaItem mediaItem = new MediaItem();
                        Number headerDate = ((MediaItem) directories.get(index)).date;
                        Intrinsics.checkNotNullExpressionValue(headerDate, "directories[j].date");
                        mediaItem.sectionTitle = fragment.formatDate(headerDate.longValue());
                        // viewType 1 marks a header entry. Its only other field set is
                        // sectionTitle.
                        mediaItem.viewType = 1;
                        sectioned.add(mediaItem);
                    }
                }
                // Example: items whose dates format as A, A, B give [header A, item0, item1,
                // header B, item2], five entries in all.
                if (index == 0) {
                    MediaItem mediaItem2 = new MediaItem();
                    Number firstDate = ((MediaItem) directories.get(index)).date;
                    Intrinsics.checkNotNullExpressionValue(firstDate, "directories[j].date");
                    mediaItem2.sectionTitle = fragment.formatDate(firstDate.longValue());
                    mediaItem2.viewType = 1;
                    sectioned.add(mediaItem2);
                }
                // The real item always comes after any header added for it in this step.
                sectioned.add(directories.get(index));
            }
            ((ProgressBar) fragment.findCachedView(2131361911)).setVisibility(View.GONE);
            // An empty input list gives an empty sectioned list, because headers are only added
            // alongside items. The grid is then hidden and the empty message shown.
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
            // The adapter is attached before its lists are replaced, and notifyDataSetChanged then
            // redraws the grid with the new entries.
            recyclerView3.setAdapter(fragment.videoAdapter);
            VideoListAdapter videoListAdapter = fragment.videoAdapter;
            Intrinsics.checkNotNull(videoListAdapter);
            videoListAdapter.videos = sectioned;
            // allVideos is a separate ArrayList with the same entries, so later changes to the
            // videos list do not change it.
            videoListAdapter.allVideos = new ArrayList(sectioned);
            videoListAdapter.notifyDataSetChanged();
        }
    }
}
