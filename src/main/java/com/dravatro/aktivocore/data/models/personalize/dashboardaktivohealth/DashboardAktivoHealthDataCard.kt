/*
 * Parcels one dashboard card: two strings, a type, a max count and a nested list of categories.
 * Fields go out and come back in one fixed order: icon URL, title, type, max count, category
 * count, then the categories. The Creator stays in step with writeToParcel only while both sides
 * keep that order.
 */
package com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth

import android.os.Parcel
import android.os.Parcelable

data class DashboardAktivoHealthDataCard(
    val iconUrl: String,
    val title: String,
    val type: DashboardAktivoHealthDataCardTypeEnum,
    val cardMaxCount: Int,
    val categoryList: ArrayList<DashboardAktivoHealthDataCardCategory>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(title)
        // The type writes itself inline, so reading it back goes through its own CREATOR at this
        // same position.
        type.writeToParcel(parcel, flags)
        parcel.writeInt(cardMaxCount)
        // The category list is written as its size followed by each category
        parcel.writeInt(categoryList.size)
        for (category in categoryList) {
            category.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DashboardAktivoHealthDataCard> {
        override fun createFromParcel(parcel: Parcel): DashboardAktivoHealthDataCard {
            // readString returns null for a null entry, and the !! turns that into a
            // NullPointerException. Hitting it means the reads have fallen out of step with the
            // writes.
            val iconUrl = parcel.readString()!!
            val title = parcel.readString()!!
            val type = DashboardAktivoHealthDataCardTypeEnum.CREATOR.createFromParcel(parcel)
            val cardMaxCount = parcel.readInt()
            val size = parcel.readInt()
            val categoryList = ArrayList<DashboardAktivoHealthDataCardCategory>(size)
            repeat(size) {
                categoryList.add(DashboardAktivoHealthDataCardCategory.CREATOR.createFromParcel(parcel))
            }
            return DashboardAktivoHealthDataCard(iconUrl, title, type, cardMaxCount, categoryList)
        }

        override fun newArray(size: Int): Array<DashboardAktivoHealthDataCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardAktivoHealthDataCard> = Creator()
    }
}
