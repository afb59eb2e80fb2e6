/*
 * Turns flat string key-value notification payloads into a closed set of typed, parcelable
 * notification models. A Bundle goes through fromBundle, which flattens it into a Map of strings
 * and passes it to fromMap. fromMap picks a subclass by comparing the "__type" entry with the type
 * strings of NotificationType, then copies the other entries into that subclass's fields, parsing
 * numbers and booleans with fixed fallbacks. Each subclass passes its own NotificationType
 * constant to the base constructor, so type always agrees with the concrete class, and a payload
 * with an absent or unmatched type becomes the shared Unspecified object.
 */
package com.galvara.core.model.notification

import android.os.Bundle
import android.os.Parcelable
import com.galvara.core.model.consultation.ConsultationType
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * The class is sealed, so a when over NotificationData with no else branch must handle every
 * subclass. fromMap, however, has to be extended by hand for each new subclass, or that payload
 * arrives as Unspecified.
 */
@Parcelize
sealed class NotificationData(val type: NotificationType) : Parcelable {
    companion object {
        /**
         * Accepts any Bundle and never throws on missing keys, because every lookup after this
         * point has a fallback.
         */
        @Suppress("MagicNumber")
        fun fromBundle(bundle: Bundle): NotificationData {
            // Each key in the bundle becomes one map entry. getString with a default returns that
            // default for values that are not strings, so an extra stored as an int or long is not
            // parsed as a number and its field falls back to its default.
            return bundle.keySet().associateWith { key ->
                bundle.getString(key, "")
            }.let { data ->
                fromMap(data = data)
            }
        }

        /**
         * Builds exactly one subclass per call from string values only. Every string field is
         * non-null, every number has a fallback, and the call never returns null.
         */
        @Suppress("LongMethod")
        fun fromMap(data: Map<String, String>): NotificationData {
            // Matching is exact and case-sensitive. A missing "__type" gives null, which equals no
            // type string, so it lands in the final else and yields Unspecified, just as an
            // unknown value does.
            return when (data["__type"]) {
                // data[key].toString() turns a missing key into the text "null" rather than an
                // empty string, so string fields are never null but may hold "null". Time fields
                // use toLongOrNull with -1L as the fallback: "123" gives 123L, while a missing
                // value or a non-numeric one such as "12:30" gives -1L.
                NotificationType.CONSULTATION_CREATED.type ->
                    ConsultationCreated(
                        orderNumber = data["orderNumber"].toString(),
                        doctor = DoctorProfile(
                            doctorUSID = data["doctorUSID"].toString(),
                            doctorImageUrl = data["doctorImageUrl"].toString(),
                            doctorName = data["doctorName"].toString(),
                            doctorSpecialty = data["doctorSpecialty"].toString()
                        ),
                        appointmentTime = data["bookingStartTime"]?.toLongOrNull()
                            ?: -1L
                    )
                // Parsed the same way as the branch above, except that the identifier comes from
                // "bookingId" instead of "orderNumber".
                NotificationType.CONSULTATION_CREATED_V2.type ->
                    ConsultationCreatedV2(
                        bookingId = data["bookingId"].toString(),
                        doctor = DoctorProfile(
                            doctorUSID = data["doctorUSID"].toString(),
                            doctorImageUrl = data["doctorImageUrl"].toString(),
                            doctorName = data["doctorName"].toString(),
                            doctorSpecialty = data["doctorSpecialty"].toString()
                        ),
                        appointmentTime = data["bookingStartTime"]?.toLongOrNull()
                            ?: -1L
                    )
                // Mirrors the created branch field for field, keyed by "orderNumber".
                NotificationType.CONSULTATION_REMINDER.type ->
                    ConsultationReminder(
                        orderNumber = data["orderNumber"].toString(),
                        doctor = DoctorProfile(
                            doctorUSID = data["doctorUSID"].toString(),
                            doctorImageUrl = data["doctorImageUrl"].toString(),
                            doctorName = data["doctorName"].toString(),
                            doctorSpecialty = data["doctorSpecialty"].toString()
                        ),
                        appointmentTime = data["bookingStartTime"]?.toLongOrNull()
                            ?: -1L
                    )
                // Mirrors the V2 created branch, keyed by "bookingId".
                NotificationType.CONSULTATION_REMINDER_V2.type ->
                    ConsultationReminderV2(
                        bookingId = data["bookingId"].toString(),
                        doctor = DoctorProfile(
                            doctorUSID = data["doctorUSID"].toString(),
                            doctorImageUrl = data["doctorImageUrl"].toString(),
                            doctorName = data["doctorName"].toString(),
                            doctorSpecialty = data["doctorSpecialty"].toString()
                        ),
                        appointmentTime = data["bookingStartTime"]?.toLongOrNull()
                            ?: -1L
                    )
                // Reads both the start and end times with the -1L fallback. appointmentNumber is
                // filled from the "bookingId" key.
                NotificationType.CONSULTATION_REACHED.type ->
                    ConsultationReached(
                        appointmentNumber = data["bookingId"].toString(),
                        appointmentTime = data["bookingStartTime"]?.toLongOrNull()
                            ?: -1L,
                        appointmentEndTime = data["bookingEndTime"]?.toLongOrNull()
                            ?: -1L,
                        consultationType = data["consultationChannel"].let { consultationChannel ->
                            when (consultationChannel) {
                                // The channel is compared with each ConsultationType's type
                                // string. A missing (null) or unrecognised channel falls to else
                                // and becomes CHAT, so consultationType is never null.
                                ConsultationType.CHAT.type ->
                                    ConsultationType.CHAT
                                ConsultationType.VOICE.type ->
                                    ConsultationType.VOICE
                                ConsultationType.VIDEO.type ->
                                    ConsultationType.VIDEO
                                else ->
                                    ConsultationType.CHAT
                            }
                        },
                        doctor = DoctorProfile(
                            doctorUSID = data["doctorUSID"].toString(),
                            doctorImageUrl = data["doctorImageUrl"].toString(),
                            doctorName = data["doctorName"].toString(),
                            doctorSpecialty = data["doctorSpecialty"].toString()
                        )
                    )
                // A missing or unparseable expiry becomes -1L, the same marker used for booking
                // times.
                NotificationType.DOCTOR_PRESCRIBED.type ->
                    DoctorPrescribed(
                        orderNumber = data["orderNumber"].toString(),
                        prescriptionExpiredAt = data["prescriptionExpiredAt"]?.toLongOrNull()
                            ?: -1L
                    )
                // Same parsing as DoctorPrescribed, with the identifier taken from "bookingId".
                NotificationType.DOCTOR_PRESCRIBED_V2.type ->
                    DoctorPrescribedV2(
                        bookingId = data["bookingId"].toString(),
                        prescriptionExpiredAt = data["prescriptionExpiredAt"]?.toLongOrNull()
                            ?: -1L
                    )
                // createdAt falls back to 0L here, not the -1L used for booking and prescription
                // times. Code that tests for a missing time must check the value its own branch
                // uses.
                NotificationType.DELIVERY_UPDATED.type ->
                    DeliveryUpdated(
                        orderNumber = data["orderNumber"].toString(),
                        createdAt = data["createdAt"]?.toLongOrNull() ?: 0L
                    )
                // String?.toBoolean() is true only for a non-null value equal to "true", ignoring
                // case. "TRUE" gives true, while "1", "yes" or a missing key give false.
                NotificationType.WELLNESS_CONSULTATION_REQUESTED.type ->
                    WellnessConsultationRequested(
                        urlEncoded = data["urlEncoded"].toString(),
                        isAuthenticationRequired = data["isAuthenticationRequired"].toBoolean()
                    )
                // Same fields and parsing as the wellness branch; only the subclass and its type
                // differ.
                NotificationType.IN_APP_WEB_LINK.type ->
                    InAppWebLink(
                        urlEncoded = data["urlEncoded"].toString(),
                        isAuthenticationRequired = data["isAuthenticationRequired"].toBoolean()
                    )
                // Same fields and parsing as the two link branches above.
                NotificationType.FIT.type ->
                    Fit(
                        urlEncoded = data["urlEncoded"].toString(),
                        isAuthenticationRequired = data["isAuthenticationRequired"].toBoolean()
                    )
                // appointmentNumber comes from "followUpId" here, while the payment branch below
                // reads it from "bookingId".
                NotificationType.FOLLOW_UP_CONFIRMATION.type ->
                    FollowUpConfirmAppointment(
                        urlEncoded = data["urlEncoded"].toString(),
                        doctor = DoctorProfile(
                            doctorUSID = data["doctorUSID"].toString(),
                            doctorImageUrl = data["doctorImageUrl"].toString(),
                            doctorName = data["doctorName"].toString(),
                            doctorSpecialty = data["doctorSpecialty"].toString()
                        ),
                        appointmentNumber = data["followUpId"].toString(),
                        appointmentTime = data["bookingStartTime"]?.toLongOrNull()
                            ?: -1L,
                        isAuthenticationRequired = data["isAuthenticationRequired"].toBoolean()
                    )
                // Unlike the confirmation branch, this one reads no URL and no authentication
                // flag.
                NotificationType.FOLLOW_UP_PAYMENT.type ->
                    FollowUpPayAppointment(
                        doctor = DoctorProfile(
                            doctorUSID = data["doctorUSID"].toString(),
                            doctorImageUrl = data["doctorImageUrl"].toString(),
                            doctorName = data["doctorName"].toString(),
                            doctorSpecialty = data["doctorSpecialty"].toString()
                        ),
                        appointmentNumber = data["bookingId"].toString(),
                        appointmentTime = data["bookingStartTime"]?.toLongOrNull()
                            ?: -1L
                    )
                // Carries only the follow-up identifier. A missing key gives the text "null".
                NotificationType.FOLLOW_UP_NOTIFY_CONFIRM.type ->
                    FollowUpNotifyConfirm(
                        followUpId = data["followUpId"].toString()
                    )
                NotificationType.FOLLOW_UP_EXPIRED.type ->
                    FollowUpExpired(
                        followUpId = data["followUpId"].toString()
                    )
                // Parsed like DeliveryUpdated, including the 0L fallback for createdAt.
                NotificationType.DELIVERY_SUCCESS.type ->
                    DeliverySuccess(
                        orderNumber = data["orderNumber"].toString(),
                        createdAt = data["createdAt"]?.toLongOrNull() ?: 0L
                    )
                NotificationType.REFUND_COVERAGE.type ->
                    RefundCoverage(
                        ackRefKey = data["ackRefKey"].toString(),
                        refundAmount = data["refundAmount"]?.toDoubleOrNull() ?: 0.0
                    )
                // Reads nothing from the map and builds a new instance on each call.
                NotificationType.INFORM.type ->
                    Inform()
                NotificationType.APPROVED_CART.type ->
                    ApprovedCart(
                        refKey = data["refKey"].toString()
                    )
                // Reads the same "refKey" as the approved branch; only the subclass differs.
                NotificationType.REJECTED_CART.type ->
                    RejectedCart(
                        refKey = data["refKey"].toString()
                    )
                else ->
                    Unspecified
            }
        }
    }
    @Parcelize
    data class ConsultationCreated(
        val orderNumber: String,
        val doctor: DoctorProfile,
        @Json(name = "bookingStartTime") val appointmentTime: Long
    ) :
        NotificationData(type = NotificationType.CONSULTATION_CREATED)

    /**
     * Differs from ConsultationCreated only in carrying bookingId instead of orderNumber.
     */
    @Parcelize
    data class ConsultationCreatedV2(
        val bookingId: String,
        val doctor: DoctorProfile,
        @Json(name = "bookingStartTime") val appointmentTime: Long
    ) :
        NotificationData(type = NotificationType.CONSULTATION_CREATED_V2)

    @Parcelize
    data class ConsultationReminder(
        val orderNumber: String,
        val doctor: DoctorProfile,
        @Json(name = "bookingStartTime") val appointmentTime: Long
    ) :
        NotificationData(type = NotificationType.CONSULTATION_REMINDER)

    /**
     * Differs from ConsultationReminder only in carrying bookingId instead of orderNumber.
     */
    @Parcelize
    data class ConsultationReminderV2(
        val bookingId: String,
        val doctor: DoctorProfile,
        @Json(name = "bookingStartTime") val appointmentTime: Long
    ) :
        NotificationData(type = NotificationType.CONSULTATION_REMINDER_V2)

    @Parcelize
    data class ConsultationReached(
        @Json(name = "bookingId") val appointmentNumber: String,
        @Json(name = "bookingStartTime") val appointmentTime: Long,
        @Json(name = "bookingEndTime") val appointmentEndTime: Long,
        @Json(name = "consultationChannel") val consultationType: ConsultationType,
        val doctor: DoctorProfile
    ) :
        NotificationData(type = NotificationType.CONSULTATION_REACHED)

    /**
     * prescriptionExpiredAt is -1L when the payload lacks a parsable value.
     */
    @Parcelize
    data class DoctorPrescribed(
        val orderNumber: String,
        val prescriptionExpiredAt: Long
    ) :
        NotificationData(type = NotificationType.DOCTOR_PRESCRIBED)

    @Parcelize
    data class DoctorPrescribedV2(
        val bookingId: String,
        val prescriptionExpiredAt: Long
    ) :
        NotificationData(type = NotificationType.DOCTOR_PRESCRIBED_V2)

    /**
     * createdAt is 0L when absent or unparseable.
     */
    @Parcelize
    data class DeliveryUpdated(
        val orderNumber: String,
        val createdAt: Long
    ) :
        NotificationData(type = NotificationType.DELIVERY_UPDATED)

    /**
     * urlEncoded is stored exactly as received; fromMap does not decode it.
     */
    @Parcelize
    data class WellnessConsultationRequested(
        val urlEncoded: String,
        val isAuthenticationRequired: Boolean
    ) : NotificationData(type = NotificationType.WELLNESS_CONSULTATION_REQUESTED)

    @Parcelize
    data class InAppWebLink(
        val urlEncoded: String,
        val isAuthenticationRequired: Boolean
    ) : NotificationData(type = NotificationType.IN_APP_WEB_LINK)

    @Parcelize
    data class Fit(
        val urlEncoded: String,
        val isAuthenticationRequired: Boolean
    ) : NotificationData(type = NotificationType.FIT)

    @Parcelize
    data class FollowUpConfirmAppointment(
        val urlEncoded: String,
        val doctor: DoctorProfile,
        @Json(name = "followUpId") val appointmentNumber: String,
        @Json(name = "bookingStartTime") val appointmentTime: Long,
        val isAuthenticationRequired: Boolean
    ) : NotificationData(type = NotificationType.FOLLOW_UP_CONFIRMATION)

    /**
     * appointmentNumber maps to "bookingId" here, unlike FollowUpConfirmAppointment.
     */
    @Parcelize
    data class FollowUpPayAppointment(
        val doctor: DoctorProfile,
        @Json(name = "bookingId")  val appointmentNumber: String,
        @Json(name = "bookingStartTime")  val appointmentTime: Long
    ) : NotificationData(type = NotificationType.FOLLOW_UP_PAYMENT)

    @Parcelize
    data class FollowUpNotifyConfirm(
        val followUpId: String
    ) : NotificationData(type = NotificationType.FOLLOW_UP_NOTIFY_CONFIRM)

    @Parcelize
    data class FollowUpExpired(
        val followUpId: String
    ) : NotificationData(type = NotificationType.FOLLOW_UP_EXPIRED)

    @Parcelize
    data class DeliverySuccess(
        val orderNumber: String,
        val createdAt: Long
    ) : NotificationData(type = NotificationType.DELIVERY_SUCCESS)

    /**
     * refundAmount is a Double parsed from text, with 0.0 as the fallback.
     */
    @Parcelize
    data class RefundCoverage(
        val ackRefKey: String,
        val refundAmount: Double
    ) : NotificationData(type = NotificationType.REFUND_COVERAGE)

    /**
     * Declared as a plain class, not an object or data class, so each fromMap call yields a
     * distinct instance and two Inform values are equal only by identity.
     */
    @Parcelize
    class Inform : NotificationData(type = NotificationType.INFORM)

    @Parcelize
    data class ApprovedCart(
        val refKey: String
    ) : NotificationData(type = NotificationType.APPROVED_CART)

    @Parcelize
    data class RejectedCart(
        val refKey: String
    ) : NotificationData(type = NotificationType.REJECTED_CART)

    /**
     * One shared instance for every unknown payload. It is also the result for a "__type" of
     * "Unspecified", because fromMap has no branch of its own for that string.
     */
    @Parcelize
    object Unspecified :
        NotificationData(type = NotificationType.UNSPECIFIED)

    /**
     * Each constant's type string is the exact "__type" value fromMap matches. The strings must
     * stay distinct, and a new constant also needs a subclass and a fromMap branch.
     */
    @Suppress("MagicNumber")
    enum class NotificationType(val type: String) {
        // Matching uses these strings, not the constant names or their order, so the declaration
        // order here need not follow fromMap's branch order.
        CONSULTATION_CREATED("ConsultationCreated"),
        CONSULTATION_CREATED_V2("ConsultationCreatedV2"),
        CONSULTATION_REACHED("ConsultationReached"),
        DOCTOR_PRESCRIBED("DoctorPrescribed"),
        DOCTOR_PRESCRIBED_V2("DoctorPrescribedV2"),
        DELIVERY_UPDATED("DeliveryUpdated"),
        WELLNESS_CONSULTATION_REQUESTED("WellnessConsultationRequested"),
        IN_APP_WEB_LINK("InAppWebLink"),
        UNSPECIFIED("Unspecified"),
        CONSULTATION_REMINDER("ConsultationReminder"),
        CONSULTATION_REMINDER_V2("ConsultationReminderV2"),
        FOLLOW_UP_CONFIRMATION("FollowUpConfirmation"),
        FOLLOW_UP_PAYMENT("FollowUpPayment"),
        FOLLOW_UP_NOTIFY_CONFIRM("FollowUpNotifyConfirm"),
        FOLLOW_UP_EXPIRED("FollowUpExpired"),
        DELIVERY_SUCCESS("DeliverySuccess"),
        REFUND_COVERAGE("RefundCoverage"),
        INFORM("Inform"),
        APPROVED_CART("ApprovedCart"),
        REJECTED_CART("RejectedCart"),
        FIT("Fit")
    }
}
