/*
 * Wraps a kilogram value as a Parcelable, written and read as a single float, with -1 when none is
 * given.
 */
package com.dravatro.aktivocore.data.models.userprofile.weight

import android.os.Parcel
import android.os.Parcelable

data class WeightKg(
    val weightInKg: Float = -1.0F
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(weightInKg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeightKg> {
        override fun createFromParcel(parcel: Parcel): WeightKg {
            // Consumes exactly one float, so Weight can read its next field after it.
            return WeightKg(parcel.readFloat())
        }

        override fun newArray(size: Int): Array<WeightKg?> {
            return arrayOfNulls(size)
        }
    }
}
