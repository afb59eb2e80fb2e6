/*
 * Holds one card link entry decoded from JSON by Gson and lets it travel between Android
 * components as a Parcelable. writeToParcel writes the four strings in declaration order, and
 * Creator reads them back in that same order, so any reordering or new field must change both
 * together.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.aktivolite

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AktivoLiteCardItemSchema(
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("displayName") val displayText: String?,
    @SerializedName("screenUrl") val screenUrl: String?,
    @SerializedName("screenCode") val screenCode: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(displayText)
        parcel.writeString(screenUrl)
        parcel.writeString(screenCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AktivoLiteCardItemSchema> {
        override fun createFromParcel(parcel: Parcel): AktivoLiteCardItemSchema {
            return AktivoLiteCardItemSchema(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AktivoLiteCardItemSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AktivoLiteCardItemSchema> = Creator()
    }
}
