/*
 * Carries an appointment's number, start and end times, consultation type and doctor profile
 * between Android components through a hand-written Parcelable implementation. writeToParcel and
 * the Parcel constructor must keep the same field order: three strings, the type string, then the
 * DoctorProfile parcelable.
 */
package com.galvara.core.model.consultation

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

data class PreConsultationModel(
    val appointmentNumber: String,
    val appointmentTime: String,
    val appointmentEndTime: String,
    val appointmentType: ConsultationType,
    val doctorProfile: DoctorProfile
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        when (parcel.readString()) {
            ConsultationType.VOICE.type -> ConsultationType.VOICE
            ConsultationType.VIDEO.type -> ConsultationType.VIDEO
            else -> ConsultationType.CHAT
        },
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) parcel.readParcelable(DoctorProfile::class.java.classLoader, DoctorProfile::class.java)!!
        else @Suppress("DEPRECATION") parcel.readParcelable<DoctorProfile>(DoctorProfile::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appointmentNumber)
        parcel.writeString(appointmentTime)
        parcel.writeString(appointmentEndTime)
        parcel.writeString(appointmentType.type)
        parcel.writeParcelable(doctorProfile, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreConsultationModel> {
        override fun createFromParcel(parcel: Parcel): PreConsultationModel {
            return PreConsultationModel(parcel)
        }

        override fun newArray(size: Int): Array<PreConsultationModel?> {
            return arrayOfNulls(size)
        }
    }
}
