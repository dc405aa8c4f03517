package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A file as the pickers list it. Two items are equal when their paths are, so a reloaded list
 * finds the files picked before.
 */
public class FileItem implements Parcelable {
    public String name;
    public String path;
    public long size;
    public boolean selected;

    public FileItem() {
    }

    protected FileItem(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileItem && Objects.equals(path, ((FileItem) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
