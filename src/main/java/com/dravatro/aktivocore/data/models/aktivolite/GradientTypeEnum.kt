/*
 * Lists the gradient kinds and parcels each constant as its name, so createFromParcel restores it
 * with valueOf.
 */
package com.dravatro.aktivocore.data.models.aktivolite

import android.os.Parcel
import android.os.Parcelable

enum class GradientTypeEnum : Parcelable{
    LINEAR,
    RADIAL,
    UNKNOWN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GradientTypeEnum> {
        override fun createFromParcel(parcel: Parcel): GradientTypeEnum {
            // A name that matches no constant makes valueOf throw IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GradientTypeEnum?> {
            return arrayOfNulls(size)
        }
    }
}
