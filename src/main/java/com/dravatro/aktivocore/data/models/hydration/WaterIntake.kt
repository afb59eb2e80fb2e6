/*
 * Carries one water intake entry across Parcel boundaries: writeToParcel flattens the six fields
 * in declaration order, and the nested Creator, exposed as CREATOR, rebuilds the object by reading
 * them back in that same order.
 */
package com.dravatro.aktivocore.data.models.hydration

import android.os.Parcel
import android.os.Parcelable

data class WaterIntake(
    val refDate: String,
    val updateTime: String,
    val value: Int,
    val total: Int,
    val unit: String,
    val activityType: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(refDate)
        dest.writeString(updateTime)
        dest.writeInt(value)
        dest.writeInt(total)
        dest.writeString(unit)
        dest.writeString(activityType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WaterIntake> {
        /**
         * Reads must follow the write order exactly because a Parcel holds no field names; a
         * string that comes back null throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel): WaterIntake {
            return WaterIntake(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WaterIntake?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaterIntake> = Creator()
    }
}
