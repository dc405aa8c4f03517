package app.callbacks;

import adapter.ImagePickAdapter;

import callback.FileResultCallback;

import com.example.fileexplorer.activity.ImagePickActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.ImageFile;

public final class ImageListCallback implements FileResultCallback<ImageFile> {
    public final ImagePickActivity activity;

    public ImageListCallback(ImagePickActivity imagePickActivity) {
        this.activity = imagePickActivity;
    }

    @Override
    public final void onListLoaded(final List<ImageFile> list) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The grid is set to 3 columns before the adapter is attached.
                ImageListCallback.this.activity.gridLayoutManager.x1(3);
                ImagePickActivity imagePickActivity = ImageListCallback.this.activity;
                imagePickActivity.recyclerView.setLayoutManager(imagePickActivity.gridLayoutManager);
                ArrayList arrayList = new ArrayList();
                // Insert a header item before each new date group
                for (int index = 0; index < list.size(); index++) {
                    if (index <= 0 || ImagePickActivity.formatDate(ImageListCallback.this.activity, ((ImageFile) list.get(index)).date).equals(ImagePickActivity.formatDate(ImageListCallback.this.activity, ((ImageFile) list.get(index - 1)).date))) {
                        if (index == 0) {
                            ImageFile header = new ImageFile();
                            header.headerTitle = ImagePickActivity.formatDate(ImageListCallback.this.activity, ((ImageFile) list.get(index)).date);
                            header.itemType = 1;
                            arrayList.add(header);
                        }
                    } else {
                        ImageFile header = new ImageFile();
                        header.headerTitle = ImagePickActivity.formatDate(ImageListCallback.this.activity, ((ImageFile) list.get(index)).date);
                        header.itemType = 1;
                        arrayList.add(header);
                    }
                    arrayList.add((ImageFile) list.get(index));
                }
                ImagePickAdapter imageAdapter = ImageListCallback.this.activity.imageAdapter;
                Objects.requireNonNull(imageAdapter);
                imageAdapter.items = arrayList;
                // allItems gets its own copy, so later changes to the items list leave it
                // untouched.
                imageAdapter.allItems = new ArrayList(arrayList);
                imageAdapter.f();
                ImagePickActivity imagePickActivity2 = ImageListCallback.this.activity;
                imagePickActivity2.recyclerView.setAdapter(imagePickActivity2.imageAdapter);
            }
        });
    }
}
