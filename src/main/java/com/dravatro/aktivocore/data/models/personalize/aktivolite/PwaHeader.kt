/*
 * Holds PWA header layout hints (a version, a notch flag and a status bar height kept as text) and
 * writes them to a parcel as int, int, string.
 */
package com.dravatro.aktivocore.data.models.personalize.aktivolite

import android.os.Parcel
import android.os.Parcelable

data class PwaHeader(
    var version: Int = 2,
    var deviceHasNotch: Boolean = false,
    var statusBarHeight: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * PwaConfig embeds these three values inline in its own parcel, so this field order must stay
     * in step with createFromParcel below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeInt(if (deviceHasNotch) 1 else 0)
        parcel.writeString(statusBarHeight)
    }

    companion object CREATOR : Parcelable.Creator<PwaHeader> {
        override fun createFromParcel(parcel: Parcel): PwaHeader {
            return PwaHeader(
                version = parcel.readInt(),
                deviceHasNotch = parcel.readInt() != 0,
                statusBarHeight = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PwaHeader?> {
            return arrayOfNulls(size)
        }
    }
}
