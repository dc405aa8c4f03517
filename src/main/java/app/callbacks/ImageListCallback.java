/*
 * Turns a loaded list of media items into a sectioned grid on the UI thread. It builds a new list
 * in which a header item (viewType 1, titled with the formatted date) comes before each run of
 * items sharing the same formatted date. It then hands that list to the activity's adapter and
 * attaches the adapter to the recycler view. Items keep their input order, and only adjacent equal
 * dates are merged.
 */
package app.callbacks;

import adapter.ImagePickAdapter;

import listeners.ListListener;

import com.example.fileexplorer.activity.ImagePickActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model.MediaItem;

public final class ImageListCallback implements ListListener<MediaItem> {
    public final ImagePickActivity activity;

    public ImageListCallback(ImagePickActivity imagePickActivity) {
        this.activity = imagePickActivity;
    }

    @Override
    public final void onListLoaded(final List<MediaItem> list) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ImageListCallback.this.activity.gridLayoutManager.x1(3);
                ImagePickActivity imagePickActivity = ImageListCallback.this.activity;
                imagePickActivity.recyclerView.setLayoutManager(imagePickActivity.gridLayoutManager);
                ArrayList arrayList = new ArrayList();
                // Insert a header item before each new date group
                for (int index = 0; index < list.size(); index++) {
                    // A header is added at index 0 and wherever the formatted date differs from
                    // the previous item's. Dates formatting to A, A, B give header A, item, item,
                    // header B, item. An input of A, B, A yields two A headers, and an empty input
                    // yields an empty list.
                    if (index <= 0 || ImagePickActivity.formatDate(ImageListCallback.this.activity, ((MediaItem) list.get(index)).date).equals(ImagePickActivity.formatDate(ImageListCallback.this.activity, ((MediaItem) list.get(index - 1)).date))) {
                        if (index == 0) {
                            MediaItem header = new MediaItem();
                            header.sectionTitle = ImagePickActivity.formatDate(ImageListCallback.this.activity, ((MediaItem) list.get(index)).date);
                            header.viewType = 1;
                            arrayList.add(header);
                        }
                    } else {
                        MediaItem header = new MediaItem();
                        header.sectionTitle = ImagePickActivity.formatDate(ImageListCallback.this.activity, ((MediaItem) list.get(index)).date);
                        header.viewType = 1;
                        arrayList.add(header);
                    }
                    arrayList.add((MediaItem) list.get(index));
                }
                ImagePickAdapter imageAdapter = ImageListCallback.this.activity.imageAdapter;
                // Throws NullPointerException if the activity has no adapter yet.
                Objects.requireNonNull(imageAdapter);
                imageAdapter.items = arrayList;
                // allItems gets its own copy, so later changes to items leave it unchanged.
                imageAdapter.allItems = new ArrayList(arrayList);
                imageAdapter.f();
                ImagePickActivity imagePickActivity2 = ImageListCallback.this.activity;
                imagePickActivity2.recyclerView.setAdapter(imagePickActivity2.imageAdapter);
            }
        });
    }
}
