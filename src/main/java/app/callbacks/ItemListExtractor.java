package app.callbacks;

import com.example.fileexplorer.activity.StorageActivity;

import java.util.function.Function;

import app.model.FileEntry;

/**
 * Maps a FileEntry to its path. It is stateless, so the single INSTANCE can be shared.
 */
public final class ItemListExtractor implements Function {
    public static final ItemListExtractor INSTANCE = new ItemListExtractor();

    @Override
    public final Object apply(Object obj) {
        FileEntry directory = (FileEntry) obj;
        int unusedFlag = StorageActivity.DEFAULT_FLAG;
        return directory.path;
    }
}
