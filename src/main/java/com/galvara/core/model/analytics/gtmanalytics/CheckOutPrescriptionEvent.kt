/*
 * Carries the details of a checked-out prescription order, including its drug list, as an
 * immutable data class that Android can pass inside a Parcel. writeToParcel writes the scalar
 * fields in a fixed order, then writes the drug list as a count followed by each DrugParam's own
 * record. CREATOR reads the same sequence back and rebuilds the list by calling DrugParam.CREATOR
 * once per counted item. Reads and writes are matched by position, so both sides must change
 * together.
 */
package com.galvara.core.model.analytics.gtmanalytics

import android.os.Parcel
import android.os.Parcelable

data class CheckOutPrescriptionEvent(
    val hospitalDepartment: String,
    val doctorId: Int,
    val doctorName: String,
    val orderId: String,
    val prescriptionDate: String,
    val shippingTo: String,
    val paymentMethod: String,
    val insurancePrivilege: String,
    val couponCodeUsed: String,
    val prescriptionFee: Double,
    val shippingFee: Double,
    val revenue: Double,
    val drugs: ArrayList<DrugParam>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckOutPrescriptionEvent> {
            override fun createFromParcel(parcel: Parcel): CheckOutPrescriptionEvent {
                // All reads happen inline here, in the exact order used by writeToParcel; a null
                // string slot makes !! throw.
                return CheckOutPrescriptionEvent(
                    hospitalDepartment = parcel.readString()!!,
                    doctorId = parcel.readInt(),
                    doctorName = parcel.readString()!!,
                    orderId = parcel.readString()!!,
                    prescriptionDate = parcel.readString()!!,
                    shippingTo = parcel.readString()!!,
                    paymentMethod = parcel.readString()!!,
                    insurancePrivilege = parcel.readString()!!,
                    couponCodeUsed = parcel.readString()!!,
                    prescriptionFee = parcel.readDouble(),
                    shippingFee = parcel.readDouble(),
                    revenue = parcel.readDouble(),
                    drugs = run {
                        // Drugs are written as a count followed by each item
                        val size = parcel.readInt()
                        // The count read just above sizes the list up front. A count of 0 skips
                        // the loop and yields an empty list, while a count of 3 reads three
                        // DrugParam records.
                        val list = ArrayList<DrugParam>(size)
                        var i = 0
                        while (i != size) {
                            list.add(DrugParam.CREATOR.createFromParcel(parcel))
                            i++
                        }
                        list
                    }
                )
            }

            override fun newArray(size: Int): Array<CheckOutPrescriptionEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hospitalDepartment)
        dest.writeInt(doctorId)
        dest.writeString(doctorName)
        dest.writeString(orderId)
        dest.writeString(prescriptionDate)
        dest.writeString(shippingTo)
        dest.writeString(paymentMethod)
        dest.writeString(insurancePrivilege)
        dest.writeString(couponCodeUsed)
        dest.writeDouble(prescriptionFee)
        dest.writeDouble(shippingFee)
        dest.writeDouble(revenue)
        // Writing the size first tells the reader how many DrugParam records follow; for example,
        // two drugs write 2 and then two records.
        dest.writeInt(drugs.size)
        for (param in drugs) {
            // The read side uses DrugParam.CREATOR, so each item's write and read must agree.
            param.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
