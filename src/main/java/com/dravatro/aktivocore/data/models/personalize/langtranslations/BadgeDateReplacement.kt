/*
 * Holds three strings and writes them to a Parcel in a fixed order, which createFromParcel reads
 * back in the same sequence.
 */
package com.dravatro.aktivocore.data.models.personalize.langtranslations

import android.os.Parcel
import android.os.Parcelable

data class BadgeDateReplacement(
    val yesterday: String = "",
    val otherDayFormat: String = "",
    val otherDayPrefix: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(yesterday)
        parcel.writeString(otherDayFormat)
        parcel.writeString(otherDayPrefix)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeDateReplacement> {
        /**
         * Reads are positional: reordering either side silently swaps yesterday, otherDayFormat
         * and otherDayPrefix, because all three are strings, and a null string read back makes the
         * `!!` throw.
         */
        override fun createFromParcel(parcel: Parcel): BadgeDateReplacement {
            return BadgeDateReplacement(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BadgeDateReplacement?> {
            return arrayOfNulls(size)
        }
    }
}
