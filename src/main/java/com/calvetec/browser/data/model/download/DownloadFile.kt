/*
 * Carries a download's source URL, an optional file name and its DownloadRequest through an
 * Android Parcel. writeToParcel writes url, name and request in that order, and CREATOR reads them
 * back in the same order, so a field change must be made in both places.
 */
package com.calvetec.browser.data.model.download

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class DownloadFile(
    val url: String,
    var name: String?,
    val request: DownloadRequest
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(name)
        dest.writeParcelable(request, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadFile> =
            object : Parcelable.Creator<DownloadFile> {
                override fun createFromParcel(parcel: Parcel): DownloadFile {
                    // url and request are force-unwrapped, so a parcel holding null for either
                    // throws here, while name may come back null.
                    return DownloadFile(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readParcelable(
                            DownloadFile::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<DownloadFile?> = arrayOfNulls(size)
            }
    }
}
