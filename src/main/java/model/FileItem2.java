/*
 * Parcelable file-picker entry that extends FileItem with id, title, date added and MIME type. The
 * parent's fields are written first, then these four in a fixed order. The Parcel constructor
 * reads them back in the same order, so any new field must be added to both in step.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.FileItem;

/**
 * A document or archive in the file picker, as read from the media store.
 */
public class FileItem2 extends FileItem {
    public long id;
    public String title;
    public long dateAdded;
    public String mimeType;

    public FileItem2() {
    }

    protected FileItem2(Parcel in) {
        super(in);
        // Must read in exactly the order writeToParcel writes, after the parent's own fields.
        id = in.readLong();
        title = in.readString();
        dateAdded = in.readLong();
        mimeType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeLong(dateAdded);
        dest.writeString(mimeType);
    }

    /**
     * Android uses this creator to rebuild a FileItem2 from a parcel and to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<FileItem2> CREATOR = new Parcelable.Creator<FileItem2>() {
        @Override
        public FileItem2 createFromParcel(Parcel in) {
            return new FileItem2(in);
        }

        @Override
        public FileItem2[] newArray(int size) {
            return new FileItem2[size];
        }
    };
}
