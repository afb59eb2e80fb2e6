/*
 * Carries the details of a checked-out consultation as an immutable data class that Android can
 * pass inside a Parcel. writeToParcel writes every field in a fixed order, and CREATOR's
 * createFromParcel hands the parcel to the private constructor, which reads the values back in
 * that same order.
 */
package com.galvara.core.model.analytics.gtmanalytics

import android.os.Parcel
import android.os.Parcelable

data class CheckOutConsultationEvent(
    val hospitalDepartment: String,
    val doctorId: Int,
    val doctorName: String,
    val appointmentNumber: String,
    val consultationDate: String,
    val consultationTimeOfDay: String,
    val consultationChannel: String,
    val paymentMethod: String,
    val insurancePrivilege: String,
    val couponCodeUsed: String,
    val consultationFee: Double,
    val revenue: Double
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckOutConsultationEvent> {
            override fun createFromParcel(parcel: Parcel): CheckOutConsultationEvent {
                return CheckOutConsultationEvent(parcel)
            }

            override fun newArray(size: Int): Array<CheckOutConsultationEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Values are read by position, so each read must match the type and position of its write in
     * writeToParcel; reordering or adding a field needs the same change in both places. The !!
     * throws if a string slot holds null.
     */
    private constructor(parcel: Parcel) : this(
        hospitalDepartment = parcel.readString()!!,
        doctorId = parcel.readInt(),
        doctorName = parcel.readString()!!,
        appointmentNumber = parcel.readString()!!,
        consultationDate = parcel.readString()!!,
        consultationTimeOfDay = parcel.readString()!!,
        consultationChannel = parcel.readString()!!,
        paymentMethod = parcel.readString()!!,
        insurancePrivilege = parcel.readString()!!,
        couponCodeUsed = parcel.readString()!!,
        consultationFee = parcel.readDouble(),
        revenue = parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hospitalDepartment)
        parcel.writeInt(doctorId)
        parcel.writeString(doctorName)
        parcel.writeString(appointmentNumber)
        parcel.writeString(consultationDate)
        parcel.writeString(consultationTimeOfDay)
        parcel.writeString(consultationChannel)
        parcel.writeString(paymentMethod)
        parcel.writeString(insurancePrivilege)
        parcel.writeString(couponCodeUsed)
        parcel.writeDouble(consultationFee)
        parcel.writeDouble(revenue)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
