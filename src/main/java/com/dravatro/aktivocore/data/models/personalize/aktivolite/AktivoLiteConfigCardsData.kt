package com.dravatro.aktivocore.data.models.personalize.aktivolite

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class AktivoLiteConfigCardsData(
    var isAktivoLiteEnabled: Boolean = false,
    var cards: ArrayList<AktivoLiteConfigCardItemData> = arrayListOf(),
    var companyNamespace: String = "",
    var showPWAHeader: Boolean = false,
    var pwaConfig: PwaConfig = PwaConfig()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isAktivoLiteEnabled) 1 else 0)
        // Card count followed by each card written inline
        parcel.writeInt(cards.size)
        for (card in cards) {
            card.writeToParcel(parcel, flags)
        }
        parcel.writeString(companyNamespace)
        parcel.writeInt(if (showPWAHeader) 1 else 0)
        pwaConfig.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AktivoLiteConfigCardsData> {
        override fun createFromParcel(parcel: Parcel): AktivoLiteConfigCardsData {
            // Any nonzero int counts as true, which matches the 1/0 encoding used when writing.
            val isAktivoLiteEnabled = parcel.readInt() != 0
            val size = parcel.readInt()
            // The count read just above decides how many cards are read. For example, a count of 3
            // reads exactly three cards, and a count of 0 leaves the list empty and moves straight
            // on to the namespace string.
            val cards = ArrayList<AktivoLiteConfigCardItemData>(size)
            repeat(size) {
                cards.add(AktivoLiteConfigCardItemData.CREATOR.createFromParcel(parcel))
            }
            val companyNamespace = parcel.readString()!!
            val showPWAHeader = parcel.readInt() != 0
            val pwaConfig = PwaConfig.CREATOR.createFromParcel(parcel)
            return AktivoLiteConfigCardsData(isAktivoLiteEnabled, cards, companyNamespace, showPWAHeader, pwaConfig)
        }

        override fun newArray(size: Int): Array<AktivoLiteConfigCardsData?> {
            return arrayOfNulls(size)
        }
    }
}
