/*
 * Models the outcomes of creating or confirming a prescription payment summary as one sealed
 * hierarchy, so a when over it can cover each case without an else branch. Each subclass passes a
 * fixed ResponseType to the parent, whose parameter the Json annotation names __type. Only the two
 * success subclasses carry data; the others are plain classes with no fields, so their instances
 * compare by reference.
 */
package com.galvara.core.model.prescription

import com.squareup.moshi.Json

sealed class PrescriptionPaymentSummary(
    @param:Json(name = "__type") val responseType: ResponseType
) {
    /**
     * Create success, holding the checkout items with the token and order number.
     */
    data class PrescriptionPaymentSummaryResponse(
        val items: List<PrescriptionCheckOutItem>,
        val paymentSummaryToken: String,
        val orderNumber: String
    ) : PrescriptionPaymentSummary(ResponseType.SUCCESS)

    class PrescriptionPaymentSummaryRefCodeNotFound : PrescriptionPaymentSummary(
        ResponseType.REF_CODE_NOT_FOUND
    )

    class PrescriptionPaymentSummaryAlreadyPaid : PrescriptionPaymentSummary(
        ResponseType.ALREADY_PAID
    )

    class PrescriptionPaymentSummaryInvalidData : PrescriptionPaymentSummary(
        ResponseType.INVALID_DATA
    )

    class PrescriptionPaymentSummaryInvalidUser : PrescriptionPaymentSummary(
        ResponseType.INVALID_USER
    )

    /**
     * Confirmation success; same shape as the create success but with confirmation items.
     */
    data class PrescriptionConfirmationPaymentSummaryResponse(
        val items: List<PrescriptionConfirmationItem>,
        val paymentSummaryToken: String,
        val orderNumber: String
    ) : PrescriptionPaymentSummary(ResponseType.CONFIRMATION_SUCCESS)

    class PrescriptionConfirmationPaymentSummaryExpired : PrescriptionPaymentSummary(
        ResponseType.CONFIRMATION_PRESCRIPTION_EXPIRED
    )

    /**
     * Each type string is the operation name, a dot, then the outcome.
     */
    enum class ResponseType(val type: String) {
        SUCCESS("CreatePrescriptionPaymentSummary.PaymentSummary"),
        CONFIRMATION_SUCCESS("PrescriptionConfirmationPaymentSummary.PrescriptionDetails"),
        CONFIRMATION_PRESCRIPTION_EXPIRED("PrescriptionConfirmationPaymentSummary.PrescriptionExpired"),
        CONFIRMATION_ALREADY_PAID("PrescriptionConfirmationPaymentSummary.PrescriptionAlreadyPaid"),
        CONFIRMATION_NOT_FOUND("PrescriptionConfirmationPaymentSummary.PrescriptionNotFound"),
        CONFIRMATION_INVALID_USER("PrescriptionConfirmationPaymentSummary.InvalidUser"),
        REF_CODE_NOT_FOUND("CreatePrescriptionPaymentSummary.RefCodeNotFound"),
        ALREADY_PAID("CreatePrescriptionPaymentSummary.PrescriptionNoIsAlreadyPaid"),
        INVALID_DATA("CreatePrescriptionPaymentSummary.InvalidData"),
        INVALID_USER("CreatePrescriptionPaymentSummary.InvalidUser")
    }
}
