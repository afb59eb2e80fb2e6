/*
 * Summary of one doctor, passed between Android components as a Parcelable; the image URL is its
 * only optional field.
 */
package com.galvara.core.model.activities

import android.os.Parcel
import android.os.Parcelable

data class DoctorInfo(
    val doctorId: Int,
    val doctorName: String,
    val doctorSpecialty: String,
    val doctorImageUrl: String?,
    val doctorWorkPlace: String
) : Parcelable {

    /**
     * Writes the id as an int, then the strings in declaration order; createFromParcel must read
     * them back in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(doctorId)
        parcel.writeString(doctorName)
        parcel.writeString(doctorSpecialty)
        parcel.writeString(doctorImageUrl)
        parcel.writeString(doctorWorkPlace)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("UNUSED")
    companion object CREATOR : Parcelable.Creator<DoctorInfo> {
        override fun createFromParcel(parcel: Parcel): DoctorInfo {
            // The non-null strings are unwrapped with !!, so reading a parcel that holds null in
            // those positions throws.
            return DoctorInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DoctorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
