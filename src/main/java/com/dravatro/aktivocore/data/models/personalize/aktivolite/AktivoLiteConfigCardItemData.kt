package com.dravatro.aktivocore.data.models.personalize.aktivolite

import android.os.Parcel
import android.os.Parcelable

data class AktivoLiteConfigCardItemData(
    var iconUrl: String = "",
    var displayText: String = "",
    var screenUrl: String = "",
    var screenCode: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(displayText)
        parcel.writeString(screenUrl)
        parcel.writeString(screenCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AktivoLiteConfigCardItemData> {
        override fun createFromParcel(parcel: Parcel): AktivoLiteConfigCardItemData {
            // Each readString is non-null asserted, so a parcel holding a null string or too few
            // strings here throws instead of building a card.
            return AktivoLiteConfigCardItemData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AktivoLiteConfigCardItemData?> {
            return arrayOfNulls(size)
        }
    }
}
