package listeners;

import java.util.List;

import app.model.FileEntry;

/** Receives the files a loader found, grouped by folder. */
public interface ListListener<T> {
    void onListLoaded(List<FileEntry<T>> list);
}
