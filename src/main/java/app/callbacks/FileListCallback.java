/*
 * Fills the picker screen once the file groups are loaded. On the UI thread it hides the progress
 * bar, flattens every group into one list and marks files the user had already selected. It then
 * shows either the list or subtitleView depending on whether the list is empty, and hands the list
 * to the adapter.
 */
package app.callbacks;

import android.view.View;

import com.example.fileexplorer.activity.NormalFilePickActivity;
import listeners.ListListener;
import app.model.FileEntry;
import model.FileItem2;

import java.util.ArrayList;
import java.util.List;

public final class FileListCallback implements ListListener<FileItem2> {
    public final NormalFilePickActivity activity;

    @Override
    public final void onListLoaded(List<FileEntry<FileItem2>> fileEntries) {
        // The work is posted to the UI thread because it changes views and the adapter's contents.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                activity.progressBar.setVisibility(View.GONE);
                ArrayList items = new ArrayList<>();
                for (FileEntry fileEntry : (List<FileEntry>) (List) fileEntries) {
                    items.addAll(fileEntry.files);
                }
                // mark items that were already selected
                for (FileItem2 selectedFile : activity.selectedFiles) {
                    // indexOf matches by equals, so a selected file is found only if it equals the
                    // freshly loaded item; only the first equal item in the flattened list gets
                    // marked.
                    int index = items.indexOf(selectedFile);
                    if (index != -1) {
                        ((FileItem2) items.get(index)).selected = true;
                    }
                }
                // An empty result shows emptyView instead of the list. updateItems still runs, so the
                // adapter holds the empty list.
                if (items.isEmpty()) {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    activity.subtitleView.setVisibility(View.GONE);
                }
                activity.adapter.updateItems(items);
            }
        });
    }

    public FileListCallback(NormalFilePickActivity activity) {
        this.activity = activity;
    }
}
