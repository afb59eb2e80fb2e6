/*
 * Wraps GoodBiomeCardData together with an updatedLocalAt value, writing the card's fields inline
 * into the parcel before the long.
 */
package com.dravatro.aktivocore.data.models.personalize.goodbiome

import android.os.Parcel
import android.os.Parcelable

data class GoodBiomeConfig (
    var data : GoodBiomeCardData = GoodBiomeCardData(),
    var updatedLocalAt: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The card is written inline with no type header, so only GoodBiomeCardData's creator can
        // read it back.
        data.writeToParcel(parcel, flags)
        parcel.writeLong(updatedLocalAt)
    }

    companion object CREATOR : Parcelable.Creator<GoodBiomeConfig> {
        override fun createFromParcel(parcel: Parcel): GoodBiomeConfig {
            // The read order must mirror the write order: card fields first, then the long.
            return GoodBiomeConfig(
                GoodBiomeCardData.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<GoodBiomeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
