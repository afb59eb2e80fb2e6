/*
 * Parcelable pair of an enabled flag and a link string, which are written and read back in the
 * same fixed order.
 */
package com.dravatro.aktivocore.data.models.personalize.goodbiome

import android.os.Parcel
import android.os.Parcelable

data class GoodBiomeCardData (
    var isGoodBiomeEnabled : Boolean = false,
    var pwaLink : String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as an int, 1 or 0.
        parcel.writeInt(if (isGoodBiomeEnabled) 1 else 0)
        parcel.writeString(pwaLink)
    }

    companion object CREATOR : Parcelable.Creator<GoodBiomeCardData> {
        override fun createFromParcel(parcel: Parcel): GoodBiomeCardData {
            // Reads the flag and then the link, mirroring writeToParcel; the !! throws if the
            // string read back is null.
            return GoodBiomeCardData(parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GoodBiomeCardData?> {
            return arrayOfNulls(size)
        }
    }

}
