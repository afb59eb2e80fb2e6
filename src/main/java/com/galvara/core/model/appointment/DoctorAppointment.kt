/*
 * Describes a doctor appointment and parcels it by hand. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because reading is purely positional.
 */
package com.galvara.core.model.appointment

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DoctorAppointment(
    val date: Date?,
    val consultationTime: String,
    val consultationChannel: DoctorConsultationChannel?,
    val doctorName: String,
    val doctorPhoto: String,
    val doctorRating: Double,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Date goes through Java serialization, which also carries null, and is cast back with
        // as Date?.
        dest.writeSerializable(date)
        dest.writeString(consultationTime)
        // The channel is stored as a 0/1 flag, then its enum name. Reading uses valueOf, so a name
        // matching no constant throws IllegalArgumentException.
        if (consultationChannel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(consultationChannel.name)
        }
        dest.writeString(doctorName)
        dest.writeString(doctorPhoto)
        dest.writeDouble(doctorRating)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DoctorAppointment> {
            override fun createFromParcel(parcel: Parcel): DoctorAppointment {
                // The non-null String fields are read with !!, so a parcel holding null in any of
                // them throws NullPointerException.
                return DoctorAppointment(
                    parcel.readSerializable() as Date?,
                    parcel.readString()!!,
                    parcel.readInt().let { if (it == 0) null else DoctorConsultationChannel.valueOf(parcel.readString()!!) },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                )
            }

            override fun newArray(size: Int): Array<DoctorAppointment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
