/*
 * Holds one color string for the badges screen and parcels it as a single string. The Parcel
 * constructor reads back exactly what writeToParcel writes.
 */
package com.dravatro.aktivocore.data.models.personalize.theme

import android.os.Parcel
import android.os.Parcelable

data class YourBadgesScreen(
    var cardIconColor: String = "#1E5A94"
) : Parcelable {
    /**
     * The !! throws NullPointerException if the parcel holds a null string at this position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardIconColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "YourBadgesScreen(" +
                "cardIconColor=$cardIconColor" +
                ")"
    }

    companion object CREATOR : Parcelable.Creator<YourBadgesScreen> {
        override fun createFromParcel(parcel: Parcel): YourBadgesScreen {
            return YourBadgesScreen(parcel)
        }

        override fun newArray(size: Int): Array<YourBadgesScreen?> {
            return arrayOfNulls(size)
        }
    }
}
