/*
 * Holds a level, a cards-data object and a local timestamp, and flattens them into an Android
 * Parcel. CREATOR must read the values in exactly the order writeToParcel writes them: int, nested
 * data, then long.
 */
package com.dravatro.aktivocore.data.models.personalize.aktivolite

import android.os.Parcel
import android.os.Parcelable

data class AktivoLiteConfig(
    var level: Int = -1,
    var data: AktivoLiteConfigCardsData = AktivoLiteConfigCardsData(),
    var updatedLocalAt: Long = 0L
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        // The nested data is written inline, without a class name
        data.writeToParcel(parcel, flags)
        parcel.writeLong(updatedLocalAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AktivoLiteConfig> {
        override fun createFromParcel(parcel: Parcel): AktivoLiteConfig {
            // No class name comes before the nested data, so it has to be read with its own
            // CREATOR at this exact point in the stream, between the two primitives.
            return AktivoLiteConfig(
                parcel.readInt(),
                AktivoLiteConfigCardsData.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AktivoLiteConfig?> {
            return arrayOfNulls(size)
        }
    }
}
