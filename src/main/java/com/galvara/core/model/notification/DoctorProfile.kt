/*
 * Doctor summary made Parcelable by hand: writeToParcel writes four strings in a fixed order and
 * Creator reads them back in that same order, so adding or reordering a field means changing both
 * together. CREATOR hands the Creator to Android when a parcel is read.
 */
package com.galvara.core.model.notification

import android.os.Parcel
import android.os.Parcelable

data class DoctorProfile(
  val doctorUSID: String,
  val doctorImageUrl: String,
  val doctorName: String,
  val doctorSpecialty: String
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(doctorUSID)
    dest.writeString(doctorImageUrl)
    dest.writeString(doctorName)
    dest.writeString(doctorSpecialty)
  }

  class Creator : Parcelable.Creator<DoctorProfile> {
    /**
     * Each non-null assertion throws NullPointerException if the matching string read back is
     * null.
     */
    override fun createFromParcel(parcel: Parcel) =
      DoctorProfile(
        doctorUSID = parcel.readString()!!,
        doctorImageUrl = parcel.readString()!!,
        doctorName = parcel.readString()!!,
        doctorSpecialty = parcel.readString()!!
      )

    override fun newArray(size: Int) = arrayOfNulls<DoctorProfile>(size)

  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, the form Android looks up by name when
     * unparcelling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DoctorProfile> = Creator()
  }
}
