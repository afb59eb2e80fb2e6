/*
 * Carries one history entry of date, value, total and unit across Parcel boundaries; writeToParcel
 * writes the fields in declaration order and the Creator registered as CREATOR reads them back.
 */
package com.dravatro.aktivocore.data.models.hydration

import android.os.Parcel
import android.os.Parcelable

data class WaterIntakeHistory(
    val refDate: String,
    val value: Int,
    val total: Int,
    val unit: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(refDate)
        dest.writeInt(value)
        dest.writeInt(total)
        dest.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WaterIntakeHistory> {
        /**
         * Reading string, int, int, string mirrors writeToParcel; adding or reordering a field on
         * only one side shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): WaterIntakeHistory {
            return WaterIntakeHistory(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WaterIntakeHistory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaterIntakeHistory> = Creator()
    }
}
