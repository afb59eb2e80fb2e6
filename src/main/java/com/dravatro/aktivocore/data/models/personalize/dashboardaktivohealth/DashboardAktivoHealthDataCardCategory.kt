/*
 * Parcels one category entry of a card as icon URL, icon id, title and type, read back by position
 * in exactly that order. The Creator passes the reads straight in as constructor arguments,
 * relying on Kotlin evaluating arguments left to right to keep that sequence.
 */
package com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth

import android.os.Parcel
import android.os.Parcelable

data class DashboardAktivoHealthDataCardCategory(
    val iconUrl: String,
    val iconId: Int,
    val title: String,
    val type: DashboardAktivoHealthDataCardCategoryTypeEnum
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeInt(iconId)
        parcel.writeString(title)
        // The enum writes its constant name as a string, so this takes one String slot in the
        // parcel rather than an ordinal.
        type.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DashboardAktivoHealthDataCardCategory> {
        override fun createFromParcel(parcel: Parcel): DashboardAktivoHealthDataCardCategory {
            return DashboardAktivoHealthDataCardCategory(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                DashboardAktivoHealthDataCardCategoryTypeEnum.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DashboardAktivoHealthDataCardCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardAktivoHealthDataCardCategory> = Creator()
    }
}
