/*
 * Shows the result of a video scan on the UI thread. It hides the progress bar, then either lists
 * the folders or flattens every folder's videos into one list, marking those already chosen before
 * giving it to the media adapter.
 */
package app.callbacks;

import android.view.View;

import listeners.ListListener;

import com.example.fileexplorer.activity.VideoPickActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model.FileEntry;
import app.model.MediaItem;

public final class VideoListCallback implements ListListener<MediaItem> {
    public final VideoPickActivity activity;

    public VideoListCallback(VideoPickActivity videoPickActivity) {
        this.activity = videoPickActivity;
    }

    @Override
    public final void onListLoaded(final List<FileEntry<MediaItem>> list) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                VideoListCallback.this.activity.progressBar.setVisibility(View.GONE);
                Objects.requireNonNull(VideoListCallback.this.activity);
                VideoPickActivity videoPickActivity = VideoListCallback.this.activity;
                List directories = list;
                Objects.requireNonNull(videoPickActivity);
                // Many folders: show the folder list; otherwise show all videos directly
                if (directories.size() > 4) {
                    ArrayList folders = new ArrayList<>();
                    folders.addAll(directories);
                    videoPickActivity.folderAdapter.updateItems(folders);
                    return;
                }
                ArrayList files = new ArrayList<>();
                for (FileEntry directory : (List<FileEntry>) directories) {
                    files.addAll(directory.files);
                }
                for (MediaItem videoFile : videoPickActivity.items) {
                    // indexOf matches by equals, and only its first hit is marked, so a video
                    // present in two folders is marked once.
                    int indexOf = files.indexOf(videoFile);
                    if (indexOf != -1) {
                        ((MediaItem) files.get(indexOf)).selected = true;
                    }
                }
                videoPickActivity.mediaAdapter.updateItems(files);
                videoPickActivity.recyclerView.setAdapter(videoPickActivity.mediaAdapter);
            }
        });
    }
}
