/*
 * Defines the closed set of analytics messages for the consultation, prescription, order and
 * legacy checkout flows, plus a user location update. Log events mark a step in a flow, and Update
 * events attach a detail payload to a consultation id, order reference, payment reference or order
 * id. The types hold data only and have no behaviour of their own.
 */
package com.galvara.core.model.analytics

import app.analytics.checkout.ConsultationDetail
import app.analytics.checkout.OrderDetail
import app.analytics.checkout.OrderPaymentDetail
import app.analytics.checkout.PaymentDetailEvent
import app.analytics.checkout.PaymentDetailLog
import app.analytics.checkout.PaymentDetailRecord
import app.analytics.checkout.PrescriptionDetail
import com.galvara.core.model.analytics.gtmanalytics.DrugParam
import com.galvara.core.model.payment.CheckOutPayload

/**
 * Because the class is sealed, a `when` over it can be exhaustive, so adding a subclass makes
 * every exhaustive `when` fail to compile until it handles the new case.
 */
sealed class EventMessage {
    /**
     * Events without parameters are singleton objects, so each one carries no data and is compared
     * by identity.
     */
    object LogConsultationCheckOutLandedEvent : EventMessage()
    object LogConsultationCheckOutButtonClickedEvent : EventMessage()
    object LogConsultationCheckOutSuccessLandedEvent : EventMessage()

    object LogPrescriptionCheckOutLandedEvent : EventMessage()
    object LogPrescriptionCheckOutButtonClickedEvent : EventMessage()
    object LogPrescriptionCheckOutSuccessLandedEvent : EventMessage()

    object LogOrderCheckOutLandedEvent : EventMessage()
    object LogOrderCheckOutSuccessEvent : EventMessage()
    /**
     * As a data class it compares by value, so two coupon events with the same name and discount
     * are equal.
     */
    data class LogOrderCheckOutApplyCouponEvent(
        val couponName: String,
        val couponDiscount: Double,
    ) : EventMessage()

    data class LogLegacyCheckOutEvent(
        val paymentRef: String,
    ) : EventMessage()

    data class UpdateDoctorDetailEvent(
        val consultationId: String,
        val consultationDetail: ConsultationDetail,
    ) : EventMessage()

    data class UpdateConsultationPaymentDetailEvent(
        val consultationId: String,
        val paymentDetail: PaymentDetailEvent,
    ) : EventMessage()

    data class UpdateOrderDetailEvent(
        val orderRef: String,
        val orderDetail: OrderDetail,
    ) : EventMessage()

    /**
     * Differs from UpdateOrderDetailEvent only by the extra bannerId.
     */
    data class UpdateQuickOrderDetailEvent(
        val orderRef: String,
        val orderDetail: OrderDetail,
        val bannerId: Int,
    ) : EventMessage()

    data class UpdateOrderPaymentDetailEvent(
        val orderRef: String,
        val paymentDetail: PaymentDetailLog,
        val transactionId: String,
    ) : EventMessage()

    /**
     * The three legacy Update events below are all keyed by the same paymentRef as
     * LogLegacyCheckOutEvent.
     */
    data class UpdateLegacyCheckOutDrugItemsEvent(
        val paymentRef: String,
        val items: List<DrugParam>,
    ) : EventMessage()

    data class UpdateLegacyCheckOutPayloadEvent(
        val paymentRef: String,
        val checkOutPayload: CheckOutPayload,
    ) : EventMessage()

    data class UpdateLegacyPaymentDetailEvent(
        val paymentRef: String,
        val legacyPaymentDetail: OrderPaymentDetail,
    ) : EventMessage()

    data class UpdatePrescriptionDetailEvent(
        val orderId: String,
        val prescriptionDetail: PrescriptionDetail,
    ) : EventMessage()

    data class UpdatePrescriptionPaymentDetailEvent(
        val orderId: String,
        val paymentDetail: PaymentDetailRecord,
    ) : EventMessage()

    /**
     * This is the only Update event that carries no identifier key, just the location itself.
     */
    data class UpdateUserLocationEvent(
        val userLocation: UserLocation,
    ) : EventMessage()
}
