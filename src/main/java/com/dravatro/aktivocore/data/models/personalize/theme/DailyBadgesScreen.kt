/*
 * Holds one color string for the daily badges screen and makes it Parcelable so it can be passed
 * between Android components; the parcel carries only goalTextColor, as a single string.
 */
package com.dravatro.aktivocore.data.models.personalize.theme

import android.os.Parcel
import android.os.Parcelable

/**
 * Describes daily badges screen design.
 */
data class DailyBadgesScreen(

    var goalTextColor: String = "#1E5A94"

) : Parcelable {
    /**
     * Reads back the one string that writeToParcel wrote; a null string there throws at the !!
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goalTextColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DailyBadgesScreen(goalTextColor=$goalTextColor)"
    }

    companion object CREATOR : Parcelable.Creator<DailyBadgesScreen> {
        override fun createFromParcel(parcel: Parcel): DailyBadgesScreen {
            return DailyBadgesScreen(parcel)
        }

        override fun newArray(size: Int): Array<DailyBadgesScreen?> {
            return arrayOfNulls(size)
        }
    }
}
