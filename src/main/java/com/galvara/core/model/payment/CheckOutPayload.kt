/*
 * Defines the checkout payloads, one sealed subclass per kind of purchase, each carrying what is
 * needed to start a payment for that kind. Every subclass writes its own `Parcelable` form field
 * by field, so its `writeToParcel` and its `CREATOR.createFromParcel` must read and write the same
 * fields in the same order and with the same types. Enums are stored by constant name and rebuilt
 * with `valueOf`. A nullable `Int` or enum is stored as a 0/1 presence flag, followed by the value
 * only when the flag is 1. Nullable strings rely on `Parcel.writeString` accepting null.
 */
package com.galvara.core.model.payment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galvara.core.model.appointment.DoctorConsultationChannel
import com.galvara.core.model.consultation.ConsultationCheckOutItem
import java.util.Date

/**
 * `type` and `orderRef` are fixed by each subclass's constructor call and are never written to the
 * parcel. After unparcelling they are rebuilt from the subclass fields, for example `orderRef`
 * comes from `consultationId` or `orderId`.
 */
sealed class CheckOutPayload(
    val type: PayloadType,
    val orderRef: String
) : Parcelable {

    /**
     * Pairs each payload kind with a string value. Parcelling never uses this value; payloads are
     * stored per subclass.
     */
    enum class PayloadType(val type: String) {
        APPOINTMENT("appointment"),
        PRESCRIPTION("prescription"),
        ORDER("order"),
        QUICKORDER("quickOrder"),
        FOLLOWUP("followUp"),
        PROGRAM("program")
    }

    enum class AppointmentType {
        SCHEDULED, INSTANT
    }

    /**
     * The superclass `orderRef` is `consultationId`. The two payment summary fields default to
     * null and an empty list, so callers may leave them out.
     */
    data class Appointment(
        val consultationId: String,
        val receiptNumber: String,
        val appointmentType: AppointmentType,
        val date: Date?,
        val consultationTime: String,
        val consultationChannel: DoctorConsultationChannel?,
        val doctorName: String,
        val doctorPhoto: String,
        val doctorRating: Double,
        val doctorId: Int,
        val doctorSpecialty: String,
        val doctorSpecialtyId: Int,
        val paymentSummaryToken: String? = null,
        val paymentSummaryItems: List<ConsultationCheckOutItem> = emptyList()
    ) : CheckOutPayload(PayloadType.APPOINTMENT, consultationId) {
        /**
         * The companion object is named `CREATOR` so that Kotlin emits the static `CREATOR` field
         * that Android's `Parcelable` machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<Appointment> {
            override fun createFromParcel(parcel: Parcel): Appointment {
                // `!!` throws `NullPointerException` if a null was written here. `writeToParcel`
                // only writes non-null properties into these positions.
                val consultationId = parcel.readString()!!
                val receiptNumber = parcel.readString()!!
                // `valueOf` throws `IllegalArgumentException` if the stored name is not a constant
                // of the enum when the parcel is read.
                val appointmentType = AppointmentType.valueOf(parcel.readString()!!)
                // `writeSerializable` accepts null and `readSerializable` returns it, so the
                // nullable cast keeps an absent date as null.
                val date = parcel.readSerializable() as Date?
                val consultationTime = parcel.readString()!!
                // Mirrors the write side: a nonzero flag means the channel name follows. A zero
                // flag means nothing follows and the next value is `doctorName`.
                val consultationChannel = if (parcel.readInt() != 0) {
                    DoctorConsultationChannel.valueOf(parcel.readString()!!)
                } else {
                    null
                }
                val doctorName = parcel.readString()!!
                val doctorPhoto = parcel.readString()!!
                val doctorRating = parcel.readDouble()
                val doctorId = parcel.readInt()
                val doctorSpecialty = parcel.readString()!!
                val doctorSpecialtyId = parcel.readInt()
                // No `!!` here. A null token written by `writeString` comes back as null.
                val paymentSummaryToken = parcel.readString()
                // Reads a count and then exactly that many items, in the same order
                // `writeToParcel` wrote them. For example, a count of 2 reads two items back to
                // back, and a count of 0 yields an empty list. Items are written with
                // `item.writeToParcel` and no class name, so the creator comes from
                // `parcelableCreator` for the fixed type `ConsultationCheckOutItem`.
                val paymentSummaryItems = mutableListOf<ConsultationCheckOutItem>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<ConsultationCheckOutItem>().createFromParcel(parcel))
                    }
                }

                return Appointment(
                    consultationId = consultationId,
                    receiptNumber = receiptNumber,
                    appointmentType = appointmentType,
                    date = date,
                    consultationTime = consultationTime,
                    consultationChannel = consultationChannel,
                    doctorName = doctorName,
                    doctorPhoto = doctorPhoto,
                    doctorRating = doctorRating,
                    doctorId = doctorId,
                    doctorSpecialty = doctorSpecialty,
                    doctorSpecialtyId = doctorSpecialtyId,
                    paymentSummaryToken = paymentSummaryToken,
                    paymentSummaryItems = paymentSummaryItems
                )
            }

            override fun newArray(size: Int): Array<Appointment?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order must match `createFromParcel` exactly. Swapping two lines, for example
         * `doctorId` and `doctorSpecialtyId`, still reads without error but silently swaps the
         * values.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(consultationId)
            dest.writeString(receiptNumber)
            dest.writeString(appointmentType.name)
            dest.writeSerializable(date)
            dest.writeString(consultationTime)
            // Writes a presence flag, 1 followed by the enum name or 0 alone. This keeps a null
            // channel from reaching `valueOf` on read.
            if (consultationChannel != null) {
                dest.writeInt(1)
                dest.writeString(consultationChannel.name)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(doctorName)
            dest.writeString(doctorPhoto)
            dest.writeDouble(doctorRating)
            dest.writeInt(doctorId)
            dest.writeString(doctorSpecialty)
            dest.writeInt(doctorSpecialtyId)
            dest.writeString(paymentSummaryToken)
            // Writes the size prefix that the read loop's `repeat` depends on. Each item then
            // writes its own fields inline.
            dest.writeInt(paymentSummaryItems.size)
            paymentSummaryItems.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * The superclass `orderRef` is `prescriptionId`. `prescriptionDate` is kept as a plain
     * `String`, unlike `Appointment`'s `Date`.
     */
    data class Prescription(
        val prescriptionId: String,
        val doctorName: String,
        val doctorPhoto: String,
        val doctorId: Int,
        val doctorSpecialty: String,
        val prescriptionDate: String
    ) : CheckOutPayload(PayloadType.PRESCRIPTION, prescriptionId) {
        companion object CREATOR : Parcelable.Creator<Prescription> {
            override fun createFromParcel(parcel: Parcel): Prescription {
                // Arguments are positional, so the order of reads must follow the constructor's
                // parameter order as well as the write order.
                return Prescription(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Prescription?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(prescriptionId)
            dest.writeString(doctorName)
            dest.writeString(doctorPhoto)
            dest.writeInt(doctorId)
            dest.writeString(doctorSpecialty)
            dest.writeString(prescriptionDate)
        }
    }

    /**
     * The superclass `orderRef` is `orderId`. The two business ints and the four fallback/callback
     * strings are optional and default to null.
     */
    data class Order(
        val businessUnit: Int? = null,
        val businessCenter: Int? = null,
        val checkOutType: RequestCheckOutType,
        val orderId: String,
        val productType: ProductType,
        val fallback: String? = null,
        val callback: String? = null,
        val fallbackCancel: String? = null,
        val fallbackFail: String? = null,
        val isUnfallbackable: Boolean = false
    ) : CheckOutPayload(PayloadType.ORDER, orderId) {
        companion object CREATOR : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                return Order(
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    RequestCheckOutType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    ProductType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // `writeInt(1)` runs first and `also` then writes the value, so the flag always
            // precedes the int the reader expects.
            when (businessUnit) {
                null -> dest.writeInt(0)
                else -> dest.writeInt(1).also { dest.writeInt(businessUnit) }
            }
            when (businessCenter) {
                null -> dest.writeInt(0)
                else -> dest.writeInt(1).also { dest.writeInt(businessCenter) }
            }
            dest.writeString(checkOutType.name)
            dest.writeString(orderId)
            dest.writeString(productType.name)
            dest.writeString(fallback)
            dest.writeString(callback)
            dest.writeString(fallbackCancel)
            dest.writeString(fallbackFail)
            dest.writeInt(if (isUnfallbackable) 1 else 0)
        }
    }

    /**
     * Same layout as `Order`, plus a required `couponCode` and `bannerId`. The superclass
     * `orderRef` is `orderId`.
     */
    data class QuickOrder(
        val businessUnit: Int? = null,
        val businessCenter: Int? = null,
        val checkOutType: RequestCheckOutType,
        val orderId: String,
        val productType: ProductType,
        val couponCode: String,
        val bannerId: Int,
        val fallback: String? = null,
        val callback: String? = null,
        val fallbackCancel: String? = null,
        val fallbackFail: String? = null,
        val isUnfallbackable: Boolean = false
    ) : CheckOutPayload(PayloadType.QUICKORDER, orderId) {

        companion object CREATOR : Parcelable.Creator<QuickOrder> {
            override fun createFromParcel(parcel: Parcel): QuickOrder {
                return QuickOrder(
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    RequestCheckOutType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    ProductType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<QuickOrder?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            when (businessUnit) {
                null -> dest.writeInt(0)
                else -> dest.writeInt(1).also { dest.writeInt(businessUnit) }
            }
            when (businessCenter) {
                null -> dest.writeInt(0)
                else -> dest.writeInt(1).also { dest.writeInt(businessCenter) }
            }
            dest.writeString(checkOutType.name)
            dest.writeString(orderId)
            dest.writeString(productType.name)
            // `couponCode` is non-null, so it never hits the `!!` on read. `bannerId` is a plain
            // int with no presence flag.
            dest.writeString(couponCode)
            dest.writeInt(bannerId)
            dest.writeString(fallback)
            dest.writeString(callback)
            dest.writeString(fallbackCancel)
            dest.writeString(fallbackFail)
            dest.writeInt(if (isUnfallbackable) 1 else 0)
        }
    }

    /**
     * The superclass `orderRef` is `id`. All three fields are required and are written without
     * flags.
     */
    data class FollowUp(
        val id: String,
        val checkOutType: RequestCheckOutType,
        val doctorImageUrl: String
    ) : CheckOutPayload(PayloadType.FOLLOWUP, id) {

        companion object CREATOR : Parcelable.Creator<FollowUp> {
            override fun createFromParcel(parcel: Parcel): FollowUp {
                return FollowUp(
                    parcel.readString()!!,
                    RequestCheckOutType.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FollowUp?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(checkOutType.name)
            dest.writeString(doctorImageUrl)
        }
    }

    /**
     * Like `Order` but without `productType`, and with an optional `initialScreen` that defaults
     * to null.
     */
    data class Program(
        val businessUnit: Int? = null,
        val businessCenter: Int? = null,
        val checkOutType: RequestCheckOutType,
        val orderId: String,
        val fallback: String? = null,
        val callback: String? = null,
        val fallbackCancel: String? = null,
        val fallbackFail: String? = null,
        val isUnfallbackable: Boolean = false,
        val initialScreen: String? = null
    ) : CheckOutPayload(PayloadType.PROGRAM, orderId) {
        companion object CREATOR : Parcelable.Creator<Program> {
            override fun createFromParcel(parcel: Parcel): Program {
                return Program(
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    RequestCheckOutType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Program?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            when (businessUnit) {
                null -> dest.writeInt(0)
                else -> dest.writeInt(1).also { dest.writeInt(businessUnit) }
            }
            // Same flag-then-value encoding as `businessUnit`. Omitting the flag would shift every
            // later read by one int.
            when (businessCenter) {
                null -> dest.writeInt(0)
                else -> dest.writeInt(1).also { dest.writeInt(businessCenter) }
            }
            dest.writeString(checkOutType.name)
            dest.writeString(orderId)
            dest.writeString(fallback)
            dest.writeString(callback)
            dest.writeString(fallbackCancel)
            dest.writeString(fallbackFail)
            dest.writeInt(if (isUnfallbackable) 1 else 0)
            // Written last to match the final read in `createFromParcel`. Any new field must go
            // into the same position on both sides.
            dest.writeString(initialScreen)
        }
    }
}
