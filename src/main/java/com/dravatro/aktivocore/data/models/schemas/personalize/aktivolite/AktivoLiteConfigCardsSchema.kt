/*
 * Carries the card configuration, decoded from JSON and passed between components as a Parcelable:
 * an enabled flag, a list of card items, a namespace, a header flag and a nested PWA config. A
 * Parcel is a flat stream with no keys, so writeToParcel and Creator.createFromParcel must agree
 * on order and encoding field by field, and one mismatched read shifts every later value. Card
 * items and the PWA config are written inline by their own writeToParcel and read back through
 * their own CREATOR.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.aktivolite

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AktivoLiteConfigCardsSchema(
    @SerializedName("isAktivoLiteEnabled") val isAktivoLiteEnabled: Boolean?,
    @SerializedName("aktivoLiteLinks") val aktivoLiteLinks: List<AktivoLiteCardItemSchema>?,
    @SerializedName("companyNamespace") val companyNamespace: String?,
    @SerializedName("showPWAHeader") val showPWAHeader: Boolean?,
    @SerializedName("pwaConfig") val pwaConfigSchema: PwaConfigSchema?
) : Parcelable{

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isAktivoLiteEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as ints, so a present true becomes the pair 1,1, a present false
            // becomes 1,0, and null becomes a lone 0.
            parcel.writeInt(if (isAktivoLiteEnabled) 1 else 0)
        }
        if (aktivoLiteLinks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many nested records to
            // pull. An empty list writes 1,0 and reads back as an empty list, not null.
            parcel.writeInt(aktivoLiteLinks.size)
            for (item in aktivoLiteLinks) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(companyNamespace)
        if (showPWAHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPWAHeader) 1 else 0)
        }
        if (pwaConfigSchema == null) {
            parcel.writeInt(0)
            // pwaConfig is the last field, so nothing follows the absent flag.
            return
        }
        parcel.writeInt(1)
        pwaConfigSchema.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AktivoLiteConfigCardsSchema> {
        override fun createFromParcel(parcel: Parcel): AktivoLiteConfigCardsSchema {
            // The second int is read only when the flag is nonzero, and any nonzero value there
            // counts as true.
            val isAktivoLiteEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val aktivoLiteLinks: ArrayList<AktivoLiteCardItemSchema>?
            if (parcel.readInt() == 0) {
                aktivoLiteLinks = null
            } else {
                val size = parcel.readInt()
                aktivoLiteLinks = ArrayList(size)
                for (index in 0 until size) {
                    aktivoLiteLinks.add(AktivoLiteCardItemSchema.CREATOR.createFromParcel(parcel))
                }
            }
            val companyNamespace = parcel.readString()
            val showPWAHeader = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val pwaConfigSchema =
                if (parcel.readInt() != 0) PwaConfigSchema.CREATOR.createFromParcel(parcel) else null
            return AktivoLiteConfigCardsSchema(
                isAktivoLiteEnabled,
                aktivoLiteLinks,
                companyNamespace,
                showPWAHeader,
                pwaConfigSchema
            )
        }

        override fun newArray(size: Int): Array<AktivoLiteConfigCardsSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AktivoLiteConfigCardsSchema> = Creator()
    }
}
