/*
 * Carries a recommendation across Parcel boundaries: its goal type, minimum and maximum
 * recommended values, unit, actual value and id. writeToParcel and the nested Creator, published
 * as the static CREATOR field, must agree on field order.
 */
package com.dravatro.aktivocore.data.models.hydration

import android.os.Parcel
import android.os.Parcelable

data class WaterIntakeRecommendations(
    val goalType: String,
    val minRecomValue: Int,
    val maxRecomValue: Int,
    val unit: String,
    val actualValue: Int,
    val id: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(goalType)
        dest.writeInt(minRecomValue)
        dest.writeInt(maxRecomValue)
        dest.writeString(unit)
        dest.writeInt(actualValue)
        dest.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WaterIntakeRecommendations> {
        override fun createFromParcel(parcel: Parcel): WaterIntakeRecommendations {
            // The id is read last to match writeToParcel; any null string aborts with a
            // NullPointerException at the !!, so all three strings must have been written
            // non-null.
            return WaterIntakeRecommendations(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WaterIntakeRecommendations?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaterIntakeRecommendations> = Creator()
    }
}
