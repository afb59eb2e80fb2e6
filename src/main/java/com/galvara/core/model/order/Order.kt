/*
 * Holds the shapes of order records read from JSON with Moshi, nested under Order, which has no
 * members of its own. An appointment order embeds its Appointment, which embeds its Doctor, while
 * a delivery order points to its prescription and appointment only by number strings; a
 * Prescription carries its MedicineItem list.
 */
package com.galvara.core.model.order

import com.galvara.core.model.activities.AppointmentStatus
import com.galvara.core.model.activities.MultiLanguageName
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.Specialty
import com.squareup.moshi.Json

class Order {
    data class AppointmentOrderDetail(
        val orderNumber: String,
        val orderGrandTotal: Double,
        val createdAt: String,
        val appointment: Appointment
    )

    data class DeliveryOrderDetail(
        val orderStatus: OrderStatus,
        val orderNumber: String,
        val createdAt: String,
        val prescriptionNumber: String,
        val orderGrandTotal: Double,
        val appointmentNumber: String,
    )

    data class Appointment(
        val appointmentNumber: String,
        val appointmentStatus: AppointmentStatus,
        @Json(name = "appointmentTime") val appointmentStart: String,
        val appointmentEnd: String,
        @Json(name = "appointmentType") val consultationType: ConsultationType,
        @Json(name = "detail") val appointmentDescription: String,
        val doctorNote: String,
        val hasPrescription: Boolean,
        val doctor: Doctor
    )

    /**
     * Within Doctor only workPlace is nullable, so a null value is accepted for it alone.
     */
    data class Doctor(
        val usid: String,
        val id: Int,
        val name: List<MultiLanguageName>,
        val profileImage: String,
        val rating: Double,
        val specialties: List<Specialty>,
        val consultationFee: Double,
        val workPlace: String?,
        val consultationCase: Int
    )

    data class Prescription(
        @Json(name = "prescriptionNo") val prescriptionNumber: String,
        val prescriptionExpiredAt: String,
        val isPrescribe: Boolean,
        val totalAmount: Double,
        val items: List<MedicineItem>
    )

    data class MedicineItem(
        @Json(name = "medicineID") val id: Int,
        val name: List<MultiLocaleName>,
        val unitPrice: Double,
        val unitAmount: Int,
        val imageUrl: String,
        val description: String
    )

}
