package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image or video in the media grids, pickers and pagers. viewType 1 marks a date header row,
 * whose text is sectionTitle; date is the file's timestamp.
 */
public class MediaItem extends FileItem {
    public int viewType;
    public long date;
    public String sectionTitle;

    public MediaItem() {
    }

    public MediaItem(String path, String name) {
        this.path = path;
        this.name = name;
    }

    protected MediaItem(Parcel in) {
        super(in);
        viewType = in.readInt();
        date = in.readLong();
        sectionTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(viewType);
        dest.writeLong(date);
        dest.writeString(sectionTitle);
    }

    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
