/*
 * Carries a doctor's profile between Android components by writing itself to a Parcel and
 * rebuilding itself from one. writeToParcel emits each field in a fixed order, with each list
 * prefixed by its size. createFromParcel reads the fields back in exactly that order and hands
 * nested privileges and specialties to their own creators. The two sides share no state, so the
 * field order is the only contract between them.
 */
package com.galvara.core.model.doctor

import android.os.Parcel
import android.os.Parcelable

data class Doctor(
    val doctorId: Int,
    val legacyAccountUsid: String,
    val privileges: List<DoctorAssociatePrivilege>,
    val availableLanguage: String,
    val numberOfCases: Int,
    val consultationDuration: Int,
    val consultationFee: Double,
    val name: String,
    val profileImage: String,
    val rating: Double,
    val specialties: List<DoctorSpecialty>,
    val primarySpecialty: DoctorSpecialty,
    val workPlace: String,
    val specialtyDescription: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Doctor> {
        override fun createFromParcel(parcel: Parcel): Doctor {
            return Doctor(
                doctorId = parcel.readInt(),
                legacyAccountUsid = parcel.readString()!!,
                privileges = arrayListOf<DoctorAssociatePrivilege>().apply {
                    // The count is read once, when the range is built, so it must sit right before
                    // the items; a count of 2 reads two privilege records, and 0 reads none.
                    for (i in 0 until parcel.readInt()) {
                        add(DoctorAssociatePrivilege.CREATOR.createFromParcel(parcel))
                    }
                },
                availableLanguage = parcel.readString()!!,
                numberOfCases = parcel.readInt(),
                consultationDuration = parcel.readInt(),
                consultationFee = parcel.readDouble(),
                name = parcel.readString()!!,
                profileImage = parcel.readString()!!,
                rating = parcel.readDouble(),
                specialties = arrayListOf<DoctorSpecialty>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(DoctorSpecialty.CREATOR.createFromParcel(parcel))
                    }
                },
                primarySpecialty = DoctorSpecialty.CREATOR.createFromParcel(parcel),
                workPlace = parcel.readString()!!,
                specialtyDescription = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Doctor?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Any field added, removed or reordered here must change createFromParcel the same way, or
     * every later read lands on the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(doctorId)
        dest.writeString(legacyAccountUsid)
        dest.writeInt(privileges.size)
        for (item in privileges) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(availableLanguage)
        dest.writeInt(numberOfCases)
        dest.writeInt(consultationDuration)
        dest.writeDouble(consultationFee)
        dest.writeString(name)
        dest.writeString(profileImage)
        dest.writeDouble(rating)
        dest.writeInt(specialties.size)
        for (item in specialties) {
            item.writeToParcel(dest, flags)
        }
        // The primary specialty is written on its own after the list, not as an index into it.
        primarySpecialty.writeToParcel(dest, flags)
        dest.writeString(workPlace)
        dest.writeString(specialtyDescription)
    }
}
