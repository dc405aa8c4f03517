/*
 * Holds the optional referrer, user agent and default file extension for a download, plus a
 * scoped-storage flag, and carries them through an Android Parcel. The three strings and then the
 * flag are written and read in one fixed order, which both sides must keep.
 */
package com.calvetec.browser.data.model.download

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class DownloadRequest(
    val referrer: String?,
    val userAgent: String?,
    val defaultExt: String?,
    var isScopedStorageMode: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(referrer)
        dest.writeString(userAgent)
        dest.writeString(defaultExt)
        // The flag is written as 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (isScopedStorageMode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadRequest> =
            object : Parcelable.Creator<DownloadRequest> {
                override fun createFromParcel(parcel: Parcel): DownloadRequest {
                    return DownloadRequest(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<DownloadRequest?> = arrayOfNulls(size)
            }
    }
}
