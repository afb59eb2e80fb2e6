/*
 * Wraps a StartType, read from the "__type" JSON field, and moves it through an Android Parcel as
 * its string code.
 */
package com.galvara.core.model.consultation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StartingType(
    @Json(name = "__type") val type: StartType
) : Parcelable {
    // Any value other than START_NOW's is read as START_LATER
    constructor(parcel: Parcel) : this(
        when (parcel.readString()) {
            StartType.START_NOW.type -> StartType.START_NOW
            StartType.START_LATER.type -> StartType.START_LATER
            else -> StartType.START_LATER
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only the code string, which the Parcel constructor matches back to the enum. Both
        // sides must keep using type.type.
        parcel.writeString(type.type)
    }

    companion object CREATOR : Parcelable.Creator<StartingType> {
        override fun createFromParcel(parcel: Parcel): StartingType {
            return StartingType(parcel)
        }

        override fun newArray(size: Int): Array<StartingType?> {
            return arrayOfNulls(size)
        }
    }
}
