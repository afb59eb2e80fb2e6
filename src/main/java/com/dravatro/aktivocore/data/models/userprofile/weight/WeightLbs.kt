/*
 * Wraps a pound value as a Parcelable, written and read as a single float, with -1 when none is
 * given.
 */
package com.dravatro.aktivocore.data.models.userprofile.weight

import android.os.Parcel
import android.os.Parcelable

data class WeightLbs(
    val weightInLbs: Float = -1.0F
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(weightInLbs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeightLbs> {
        override fun createFromParcel(parcel: Parcel): WeightLbs {
            // Consumes exactly one float, so Weight can read its unit name after it.
            return WeightLbs(parcel.readFloat())
        }

        override fun newArray(size: Int): Array<WeightLbs?> {
            return arrayOfNulls(size)
        }
    }
}
