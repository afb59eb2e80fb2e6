/*
 * Defines two kinds of doctor records that can be passed through Android Parcels: a booked
 * appointment and a prescription. Each kind writes its fields by hand in writeToParcel. Its
 * CREATOR companion reads them back in exactly the same order, so the two lists must always change
 * together. The optional consultation channel is stored as a presence flag, followed by the enum
 * constant's name when it is set.
 */
package com.galvara.core.model.appointment

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

sealed class DoctorAppointmentModel : Parcelable {

    data class DoctorAppointment(
        val date: Date?,
        val consultationTime: String,
        val consultationChannel: DoctorConsultationChannel?,
        val doctorName: String,
        val doctorPhoto: String,
        val doctorRating: Double,
        val doctorId: Int,
        val doctorSpecialty: String,
        val doctorSpecialtyId: Int
    ) : DoctorAppointmentModel() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Written as a Serializable so that a null date survives the round trip;
            // createFromParcel casts it back to Date?.
            parcel.writeSerializable(date)
            parcel.writeString(consultationTime)
            // Presence flag for the nullable channel: null writes only 0, while VIDEO writes 1 and
            // then the string VIDEO.
            if (consultationChannel == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(consultationChannel.name)
            }
            parcel.writeString(doctorName)
            parcel.writeString(doctorPhoto)
            parcel.writeDouble(doctorRating)
            parcel.writeInt(doctorId)
            parcel.writeString(doctorSpecialty)
            parcel.writeInt(doctorSpecialtyId)
        }

        companion object CREATOR : Parcelable.Creator<DoctorAppointment> {
            /**
             * Reads must follow the write order field by field; the non-null assertions hold
             * because every string written comes from a non-null property.
             */
            override fun createFromParcel(parcel: Parcel) = DoctorAppointment(
                date = parcel.readSerializable() as Date?,
                consultationTime = parcel.readString()!!,
                consultationChannel = if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // current constant.
                    DoctorConsultationChannel.valueOf(parcel.readString()!!)
                },
                doctorName = parcel.readString()!!,
                doctorPhoto = parcel.readString()!!,
                doctorRating = parcel.readDouble(),
                doctorId = parcel.readInt(),
                doctorSpecialty = parcel.readString()!!,
                doctorSpecialtyId = parcel.readInt()
            )

            override fun newArray(size: Int): Array<DoctorAppointment?> = arrayOfNulls(size)
        }
    }

    data class DoctorPrescription(
        val doctorName: String,
        val doctorPhoto: String,
        val doctorId: Int,
        val doctorSpecialty: String,
        val prescriptionDate: String
    ) : DoctorAppointmentModel() {

        override fun describeContents(): Int = 0

        /**
         * The order of these five writes is the contract that createFromParcel below reads back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(doctorName)
            parcel.writeString(doctorPhoto)
            parcel.writeInt(doctorId)
            parcel.writeString(doctorSpecialty)
            parcel.writeString(prescriptionDate)
        }

        companion object CREATOR : Parcelable.Creator<DoctorPrescription> {
            override fun createFromParcel(parcel: Parcel) = DoctorPrescription(
                doctorName = parcel.readString()!!,
                doctorPhoto = parcel.readString()!!,
                doctorId = parcel.readInt(),
                doctorSpecialty = parcel.readString()!!,
                prescriptionDate = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<DoctorPrescription?> = arrayOfNulls(size)
        }
    }
}
