/*
 * Flattens dashboard content (a card list plus a header and footer) into a Parcel and rebuilds it.
 * writeToParcel emits the card count, each card inline, then the header, then the footer.
 * createFromParcel reads those fields in the same order, so reordering either side alone shifts
 * every later read. For example, two cards give an Int 2, then card one's fields, card two's
 * fields, the header and the footer.
 */
package com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth

import android.os.Parcel
import android.os.Parcelable

data class DashboardAktivoHealthData(
    val cardList: ArrayList<DashboardAktivoHealthDataCard> = arrayListOf(),
    val header: DashboardAktivoHealthDataHeader = DashboardAktivoHealthDataHeader(),
    val footer: DashboardAktivoHealthDataFooter = DashboardAktivoHealthDataFooter()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The card list is written as its size followed by each card
        parcel.writeInt(cardList.size)
        for (card in cardList) {
            card.writeToParcel(parcel, flags)
        }
        header.writeToParcel(parcel, flags)
        footer.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DashboardAktivoHealthData> {
        override fun createFromParcel(parcel: Parcel): DashboardAktivoHealthData {
            // The count sizes the list up front. A negative count from a mismatched parcel makes
            // the ArrayList constructor throw IllegalArgumentException.
            val size = parcel.readInt()
            val cardList = ArrayList<DashboardAktivoHealthDataCard>(size)
            repeat(size) {
                cardList.add(DashboardAktivoHealthDataCard.CREATOR.createFromParcel(parcel))
            }
            val header = DashboardAktivoHealthDataHeader.CREATOR.createFromParcel(parcel)
            val footer = DashboardAktivoHealthDataFooter.CREATOR.createFromParcel(parcel)
            return DashboardAktivoHealthData(cardList, header, footer)
        }

        override fun newArray(size: Int): Array<DashboardAktivoHealthData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardAktivoHealthData> = Creator()
    }
}
