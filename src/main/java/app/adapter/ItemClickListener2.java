/*
 * Serves two adapters with one click listener, and the constructor used sets the kind. Kind 0
 * reports a quick-access row click with its holder, position and the adapter's list. Kind 1 looks
 * up the video at the stored position and reports it to the video adapter's onItemClick as a
 * FileEntry2.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.explorer.adapters.VideoListAdapter;

import models.FileEntry2;

public final class ItemClickListener2 implements View.OnClickListener {
    /**
     * Fixed by the constructor used: 0 for quick access, 1 for the video list; onClick treats any
     * non-zero value as the video case.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Captured when the row is bound and used unchanged in onClick, so the row must still sit at
     * this index when it is clicked.
     */
    public final int position;

    public ItemClickListener2(QuickAccessAdapter quickAccessAdapter, QuickAccessAdapter.QuickAccessViewHolder quickAccessViewHolder, int position) {
        this.kind = 0;
        this.adapter = quickAccessAdapter;
        this.holder = quickAccessViewHolder;
        this.position = position;
    }

    /**
     * The parameter order differs from the other constructor: position comes before the holder.
     */
    public ItemClickListener2(VideoListAdapter videoListAdapter, int position, RecyclerView.ViewHolder viewHolder) {
        this.kind = 1;
        this.adapter = videoListAdapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                QuickAccessAdapter quickAccessAdapter = (QuickAccessAdapter) this.adapter;
                QuickAccessAdapter.QuickAccessViewHolder quickAccessViewHolder = (QuickAccessAdapter.QuickAccessViewHolder) this.holder;
                int position = this.position;
                Intrinsics.checkNotNullParameter(quickAccessAdapter, "this$0");
                Intrinsics.checkNotNullParameter(quickAccessViewHolder, "$holder");
                quickAccessAdapter.listener.onItemClicked(quickAccessViewHolder, position, quickAccessAdapter.list);
                return;
            default:
                VideoListAdapter videoListAdapter = (VideoListAdapter) this.adapter;
                int videoPosition = this.position;
                RecyclerView.ViewHolder viewHolder = this.holder;
                Intrinsics.checkNotNullParameter(videoListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                // Path and name are read from the same list element at click time; an index past
                // the current end of the list throws.
                String path = videoListAdapter.videos.get(videoPosition).path;
                Intrinsics.checkNotNullExpressionValue(path, "videoFiles[position].path");
                String name = videoListAdapter.videos.get(videoPosition).name;
                Intrinsics.checkNotNullExpressionValue(name, "videoFiles[position].name");
                // The entry carries only path and name, and its other fields are filled with 0, 0
                // and false.
                videoListAdapter.onItemClick.onItemClick(viewHolder, new FileEntry2(path, name, 0L, 0, false));
                return;
        }
    }
}
