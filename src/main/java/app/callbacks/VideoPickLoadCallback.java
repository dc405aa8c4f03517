/*
 * Opens a folder picked in the video folder list. It marks the activity as inside a folder, shows
 * the folder name as the title, switches to a three-column grid and shows that folder's videos
 * through the media adapter.
 */
package app.callbacks;

import app.explorer.adapters.ResultCallback;

import com.example.fileexplorer.activity.VideoPickActivity;

import java.util.ArrayList;

import app.model.FileEntry;

public final class VideoPickLoadCallback implements ResultCallback {
    public final VideoPickActivity activity;

    public VideoPickLoadCallback(VideoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean isSelected, Object obj) {
        // isSelected is ignored; obj must be a FileEntry.
        FileEntry directory = (FileEntry) obj;
        this.activity.isInFolder = true;
        this.activity.toolbarTitle.setText(directory.name);
        this.activity.gridLayoutManager.setSpanCount(3);
        this.activity.recyclerView.setLayoutManager(this.activity.gridLayoutManager);
        ArrayList files = new ArrayList<>();
        files.addAll(directory.files);
        this.activity.mediaAdapter.updateItems(files);
        this.activity.recyclerView.setAdapter(this.activity.mediaAdapter);
    }
}
