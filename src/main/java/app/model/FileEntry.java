package app.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A row of the file lists: a folder with its files, or one file (type says which kind). Two
 * entries are equal when their paths are, so files of one folder gather in one entry.
 */
public class FileEntry<T> {
    public String id;
    public String name;
    public String path;
    public int type;
    public int childCount;
    public boolean selected;
    public List<T> files = new ArrayList<>();

    public FileEntry() {
    }

    public FileEntry(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public void addItem(T item) {
        files.add(item);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileEntry && Objects.equals(path, ((FileEntry<?>) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
