package com.calvetec.browser.data.model.download

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One row of the downloads table. root is stored as its string form; an id of 0 lets SQLite
 * assign one on insert. currentSize and transferSpeed are progress values kept only in memory.
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "downloads")
data class DownloadFileInfo(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val url: String,
    val mimeType: String,
    val root: Uri,
    val name: String,
    val size: Long,
    val resumable: Boolean,
    val startTime: Long,
    var state: Int
) : Parcelable {

    @Ignore
    var currentSize: Long = 0

    @Ignore
    var transferSpeed: Long = 0

    /**
     * Write order must match createFromParcel; only the constructor values travel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(url)
        dest.writeString(mimeType)
        dest.writeParcelable(root, flags)
        dest.writeString(name)
        dest.writeLong(size)
        dest.writeInt(if (resumable) 1 else 0)
        dest.writeLong(startTime)
        dest.writeInt(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadFileInfo> =
            object : Parcelable.Creator<DownloadFileInfo> {
                override fun createFromParcel(parcel: Parcel): DownloadFileInfo {
                    return DownloadFileInfo(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable(Uri::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readInt() != 0,
                        parcel.readLong(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<DownloadFileInfo?> = arrayOfNulls(size)
            }
    }
}
