/*
 * Carries a specialty's id and name between Android components through a Parcel, using a
 * hand-written creator whose read order must mirror writeToParcel.
 */
package com.galvara.core.model.doctor

import android.os.Parcel
import android.os.Parcelable

data class DoctorSpecialty(
    val id: Int,
    val name: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DoctorSpecialty> {
            override fun createFromParcel(parcel: Parcel): DoctorSpecialty {
                // Reads id first and then name, matching the write order in writeToParcel.
                return DoctorSpecialty(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DoctorSpecialty?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
