/*
 * Holds four color strings, each with a hex default, and makes them Parcelable. writeToParcel
 * writes the four strings in constructor order, and CREATOR reads them back by position in that
 * same order, so reordering either side silently swaps colors.
 */
package com.dravatro.aktivocore.data.models.personalize.theme

import android.os.Parcel
import android.os.Parcelable

data class SleepScreen(
    var bedTimeIconBGColor: String = "#1E5A94",
    var wakeupTimeIconBGColor: String = "#639FE2",
    var bedtimeIconColor: String = "#FFFFFF",
    var wakeupTimeIconColor: String = "#FFFFFF",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bedTimeIconBGColor)
        parcel.writeString(wakeupTimeIconBGColor)
        parcel.writeString(bedtimeIconColor)
        parcel.writeString(wakeupTimeIconColor)
    }

    companion object CREATOR : Parcelable.Creator<SleepScreen> {
        override fun createFromParcel(parcel: Parcel): SleepScreen {
            return parcel.run {
                // Arguments are positional and must match the write order; each !! throws if the
                // parcel holds a null string at that spot.
                SleepScreen(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                )
            }
        }

        override fun newArray(size: Int): Array<SleepScreen?> {
            return arrayOfNulls(size)
        }

    }
}
