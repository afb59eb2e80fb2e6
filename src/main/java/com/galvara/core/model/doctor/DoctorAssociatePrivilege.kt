/*
 * Pairs a privilege id with an image URL and parcels them as an int then a string, the order in
 * which createFromParcel reads them back.
 */
package com.galvara.core.model.doctor

import android.os.Parcel
import android.os.Parcelable

data class DoctorAssociatePrivilege(
    val id: Int,
    val imageUrl: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DoctorAssociatePrivilege> {
        override fun createFromParcel(parcel: Parcel): DoctorAssociatePrivilege {
            return DoctorAssociatePrivilege(
                id = parcel.readInt(),
                imageUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DoctorAssociatePrivilege?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(imageUrl)
    }
}
