/*
 * Wraps a single icon color string with a hex default and makes it Parcelable by writing that one
 * string and reading it back through CREATOR.
 */
package com.dravatro.aktivocore.data.models.personalize.theme

import android.os.Parcel
import android.os.Parcelable

data class StatsEditScreen(
    var iconColor: String = "#1E5A94"
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconColor)
    }

    companion object CREATOR : Parcelable.Creator<StatsEditScreen> {
        override fun createFromParcel(parcel: Parcel): StatsEditScreen {
            return StatsEditScreen(
                parcel.run {
                    // The !! throws a NullPointerException when the parcel holds null at this
                    // position.
                    readString()!!
                }
            )
        }

        override fun newArray(size: Int): Array<StatsEditScreen?> {
            return arrayOfNulls(size)
        }

    }
}
