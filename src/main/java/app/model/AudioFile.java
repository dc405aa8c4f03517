/*
 * AudioFile adds no fields to FileItem, so it parcels exactly as FileItem does. Its own CREATOR
 * rebuilds AudioFile instances from those inherited fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio file in the audio picker.
 */
public class AudioFile extends FileItem {

    public AudioFile() {
    }

    protected AudioFile(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AudioFile> CREATOR = new Parcelable.Creator<AudioFile>() {
        @Override
        public AudioFile createFromParcel(Parcel in) {
            return new AudioFile(in);
        }

        @Override
        public AudioFile[] newArray(int size) {
            return new AudioFile[size];
        }
    };
}
