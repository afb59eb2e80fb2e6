/*
 * Turns a stream of checkout messages into analytics events. CheckoutAnalyticsCollector drains
 * store.eventChannel and, for each message, either updates one of four per-flow handlers held by
 * the store (consultation, prescription, legacy and order) or reads a handler's stored state to
 * build and log events. Update messages must arrive before the matching Log message, because Log
 * branches only read what earlier updates left behind and fill any gap with fixed defaults. Most
 * events go to analyticsManager.firebaseAnalytics as the event's name plus its parameter bundle,
 * while the legacy flow builds its own bundles for both firebaseAnalytics and appEventsLogger.
 */
package app.analytics.checkout

import android.os.Bundle
import android.os.Parcelable

import com.galvara.core.model.analytics.AnalyticsBridgeEventParam
import com.galvara.core.model.analytics.CheckoutType
import com.galvara.core.model.analytics.ConsultationPaymentPageLandEvent
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.analytics.GAItem
import com.galvara.core.model.analytics.OrderPaymentApplyCouponEvent
import com.galvara.core.model.analytics.OrderPaymentPageLandEvent
import com.galvara.core.model.analytics.PayConsultationPaymentButtonClickEvent
import com.galvara.core.model.analytics.PayPrescriptionPaymentButtonClickEvent
import com.galvara.core.model.analytics.PrescriptionPaymentPageLandEvent
import com.galvara.core.model.analytics.SuccessfulConsultationPaymentPageLandEvent
import com.galvara.core.model.analytics.SuccessfulOrderPaymentPageEvent
import com.galvara.core.model.analytics.SuccessfulPrescriptionPaymentPageLandEvent
import com.galvara.core.model.analytics.gtmanalytics.CheckOutConsultationEvent
import com.galvara.core.model.analytics.gtmanalytics.CheckOutPrescriptionEvent
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.payment.ChannelModelType
import com.galvara.core.model.payment.CheckOutPayload

import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Holds no state of its own. All data gathered between messages lives in the handlers reached
 * through store, and messages only reach this class through store.eventChannel.
 */
class CheckoutAnalyticsCollector(private val store: CheckOutEventCollector) {

    /**
     * Suspends while waiting for messages and handles them strictly one at a time in arrival
     * order, so each Log branch sees exactly the state left by the messages received before it.
     * The call does not return until iteration over the channel ends.
     */
    suspend fun collect() {
        for (eventMessage in store.eventChannel) {
            // Each branch touches a single handler, except the location update, which writes to
            // two.
            when (eventMessage) {
                is EventMessage.UpdateUserLocationEvent -> {
                    // Location is copied into the consultation and prescription handlers only. It
                    // is read solely by their success-page events, and the order and legacy flows
                    // never see it.
                    store.consultationCheckOutEventHandler.userLocation = eventMessage.userLocation
                    store.prescriptionCheckOutEventHandler.userLocation = eventMessage.userLocation
                }
                is EventMessage.UpdateDoctorDetailEvent -> {
                    // Handler state is keyed by referrer. A detail for the same consultation id
                    // merges in, while a new id starts a fresh checkout and drops any payment
                    // detail that belonged to the previous consultation, so detail and payment
                    // never describe different ids.
                    with(store.consultationCheckOutEventHandler) {
                        if (eventMessage.consultationId == referrer) {
                            consultationDetail = eventMessage.consultationDetail
                        } else {
                            // Cleared before referrer changes. For example, a payment stored for
                            // consultation 10 followed by a detail for 11 leaves paymentDetail
                            // null until a payment update for 11 arrives.
                            paymentDetail = null
                            referrer = eventMessage.consultationId
                            consultationDetail = eventMessage.consultationDetail
                        }
                    }
                }
                is EventMessage.UpdateConsultationPaymentDetailEvent -> {
                    // Mirror of the doctor-detail rule: a payment for the current id is stored
                    // next to the existing detail, while a payment for a new id discards
                    // consultationDetail and adopts that id.
                    with(store.consultationCheckOutEventHandler) {
                        if (eventMessage.consultationId == referrer) {
                            paymentDetail = eventMessage.paymentDetail
                        } else {
                            consultationDetail = null
                            referrer = eventMessage.consultationId
                            paymentDetail = eventMessage.paymentDetail
                        }
                    }
                }
                // This and the other Log branches matched without is compare the message by
                // equality and read no data from it; everything logged comes from the handler's
                // stored state.
                EventMessage.LogConsultationCheckOutButtonClickedEvent -> {
                    with(store.consultationCheckOutEventHandler) {
                        // with on a nullable receiver makes this nullable, so each payment field
                        // falls back to 0.0, an empty string or null when no payment update has
                        // arrived for the current referrer. Doctor fields come from
                        // consultationDetail, with -1 as the missing-id value.
                        with(paymentDetail) {
                            PayConsultationPaymentButtonClickEvent.Parameter(
                                subTotal = this?.subTotal ?: 0.0,
                                grandTotal = this?.grandTotal ?: 0.0,
                                couponCode = this?.couponCode ?: "",
                                couponCampaignName = this?.couponCampaignName ?: "",
                                couponDiscount = this?.couponDiscount ?: 0.0,
                                primaryPaymentChannelType = this?.primaryPaymentChannelType,
                                primaryPaymentChannelId = this?.primaryPaymentChannelId,
                                primaryPaymentChannelSubId = this?.primaryPaymentChannelSubId,
                                secondaryPaymentChannelType = this?.secondaryPaymentChannelType,
                                secondaryPaymentChannelId = this?.secondaryPaymentChannelId,
                                secondaryPaymentChannelSubId = this?.secondaryPaymentChannelSubId,
                                doctorId = consultationDetail?.doctorId ?: -1,
                                doctorSpecialtyId = consultationDetail?.doctorSpecialtyId ?: -1,
                                doctorFee = consultationDetail?.doctorFee ?: 0.0,
                                consultationChannel = consultationDetail?.consultationChannel ?: ""
                            )
                        }.let {
                            // The event's name and parameter.toBundle() are passed directly to
                            // Firebase Analytics; the button click produces only this one event.
                            PayConsultationPaymentButtonClickEvent(it).let { event -> analyticsManager.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle()) }
                        }
                    }
                }
                // Landing on the consultation payment page produces two events from the same
                // state: a consultation-specific land event and a generic order land event in the
                // same shape the order flow uses.
                EventMessage.LogConsultationCheckOutLandedEvent -> {
                    with(store.consultationCheckOutEventHandler) {
                        // Only the stored consultation detail is read here, so this event can be
                        // logged before any payment update; a missing detail gives -1 ids, a 0.0
                        // fee and an empty channel.
                        with(consultationDetail) {
                            ConsultationPaymentPageLandEvent.Parameter(
                                doctorId = this?.doctorId ?: -1,
                                doctorSpecialtyId = this?.doctorSpecialtyId ?: -1,
                                doctorFee = this?.doctorFee ?: 0.0,
                                consultationChannel = this?.consultationChannel ?: ""
                            )
                        }.let {
                            ConsultationPaymentPageLandEvent(it).let { event -> analyticsManager.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle()) }
                        }

                        // run keeps the handler as this, and its last expression, the Parameter,
                        // becomes the value handed to let.
                        run {
                            // A single GAItem stands for the consultation: the doctor id as item
                            // id, with "-1" when no detail is stored, the fee converted to Float
                            // or null, and quantity fixed at 1. The unnamed fourth argument is
                            // passed as null.
                            val items = AnalyticsBridgeEventParam.ParamGAItems(
                                key = "items",
                                value = listOf(
                                    GAItem(
                                        itemId = this.consultationDetail?.doctorId?.toString() ?: "-1",
                                        itemName = this.consultationDetail?.doctorName,
                                        price = this.consultationDetail?.doctorFee?.toFloat(),
                                        null,
                                        quantity = 1
                                    )
                                )
                            )
                            // orderRef is whatever referrer holds, which may have been set by a
                            // payment update alone if no detail has arrived for that id.
                            OrderPaymentPageLandEvent.Parameter(
                                orderRef = referrer,
                                items = items,
                                orderFee = this.consultationDetail?.doctorFee ?: 0.0
                            )
                        }.let {
                            OrderPaymentPageLandEvent(it).let { event -> analyticsManager.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle()) }
                        }
                    }
                }
                // The success page also yields two events; the second reuses the generic order
                // success event so that appointment purchases report in the same shape as other
                // orders.
                EventMessage.LogConsultationCheckOutSuccessLandedEvent -> {
                    with(store.consultationCheckOutEventHandler) {
                        with(paymentDetail) {
                            // Same payment and doctor fields and defaults as the button click,
                            // plus userLocation as last set by a location message.
                            SuccessfulConsultationPaymentPageLandEvent.Parameter(
                                subTotal = this?.subTotal ?: 0.0,
                                grandTotal = this?.grandTotal ?: 0.0,
                                couponCampaignName = this?.couponCampaignName ?: "",
                                couponCode = this?.couponCode ?: "",
                                couponDiscount = this?.couponDiscount ?: 0.0,
                                primaryPaymentChannelType = this?.primaryPaymentChannelType,
                                primaryPaymentChannelId = this?.primaryPaymentChannelId,
                                primaryPaymentChannelSubId = this?.primaryPaymentChannelSubId,
                                secondaryPaymentChannelType = this?.secondaryPaymentChannelType,
                                secondaryPaymentChannelId = this?.secondaryPaymentChannelId,
                                secondaryPaymentChannelSubId = this?.secondaryPaymentChannelSubId,
                                doctorId = consultationDetail?.doctorId ?: -1,
                                doctorSpecialtyId = consultationDetail?.doctorSpecialtyId ?: -1,
                                doctorFee = consultationDetail?.doctorFee ?: 0.0,
                                consultationChannel = consultationDetail?.consultationChannel ?: "",
                                userLocation = userLocation
                            )
                        }.let {
                            SuccessfulConsultationPaymentPageLandEvent(it).let { event -> analyticsManager.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle()) }
                        }

                        run {
                            // Built exactly as on the landing page, so the land and success events
                            // for one consultation carry matching items.
                            val items = AnalyticsBridgeEventParam.ParamGAItems(
                                key = "items",
                                value = listOf(
                                    GAItem(
                                        itemId = this.consultationDetail?.doctorId?.toString() ?: "-1",
                                        itemName = this.consultationDetail?.doctorName,
                                        price = this.consultationDetail?.doctorFee?.toFloat(),
                                        null,
                                        quantity = 1
                                    )
                                )
                            )
                            // value is subtotal minus coupon discount, e.g. subTotal 500.0 and
                            // couponDiscount 100.0 give 400.0; with no payment detail both sides
                            // are 0.0. The appointment type is INSTANT only when isInstant is
                            // true, while false or a missing detail gives SCHEDULE. Only the
                            // primary payment channel is reported here.
                            SuccessfulOrderPaymentPageEvent.Parameter(
                                value = (paymentDetail?.subTotal ?: 0.0) - (paymentDetail?.couponDiscount ?: 0.0),
                                transactionId = referrer,
                                couponCampaignName = paymentDetail?.couponCampaignName ?: "",
                                totalDiscount = paymentDetail?.couponDiscount ?: 0.0,
                                checkOutType = CheckoutType.Appointment(if (consultationDetail?.isInstant == true) AppointmentType.INSTANT else AppointmentType.SCHEDULE),
                                primaryPaymentChannelType = paymentDetail?.primaryPaymentChannelType,
                                primaryPaymentChannelId = paymentDetail?.primaryPaymentChannelId,
                                primaryPaymentChannelSubId = paymentDetail?.primaryPaymentChannelSubId,
                                items = items
                            )
                        }.let {
                            // Logged after the consultation success event, so the two always go
                            // out in this order.
                            SuccessfulOrderPaymentPageEvent(it).let { event -> analyticsManager.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle()) }
                        }
                    }
                }
                is EventMessage.UpdatePrescriptionDetailEvent -> {
                    // Same referrer rule as the consultation handler, keyed by order id: a new id
                    // drops paymentDetail and adopts the id before storing the detail.
                    with(store.prescriptionCheckOutEventHandler) {
                        if (eventMessage.orderId == referrer) {
                            prescriptionDetail = eventMessage.prescriptionDetail
                        } else {
                            paymentDetail = null
                            referrer = eventMessage.orderId
                            prescriptionDetail = eventMessage.prescriptionDetail
                        }
                    }
                }
                is EventMessage.UpdatePrescriptionPaymentDetailEvent -> {
                    // A payment for a new order id discards the stored prescription detail, so
                    // medicine ids fall back to an empty list until a detail update for that id
                    // arrives.
                    with(store.prescriptionCheckOutEventHandler) {
                        if (eventMessage.orderId == referrer) {
                            paymentDetail = eventMessage.paymentDetail
                        } else {
                            prescriptionDetail = null
                            referrer = eventMessage.orderId
                            paymentDetail = eventMessage.paymentDetail
                        }
                    }
                }
                // orderId is the current referrer and medicineIds are the stored drug ids, empty
                // when no prescription detail is held.
                EventMessage.LogPrescriptionCheckOutButtonClickedEvent -> {
                    with(store.prescriptionCheckOutEventHandler) {
                        with(paymentDetail) {
                            PayPrescriptionPaymentButtonClickEvent.Parameter(
                                subTotal = this?.subTotal ?: 0.0,
                                grandTotal = this?.grandTotal ?: 0.0,
                                couponCampaignName = this?.couponCampaignName ?: "",
                                couponCode = this?.couponCode ?: "",
                                couponDiscount = this?.couponDiscount ?: 0.0,
                                primaryPaymentChannelType = this?.primaryPaymentChannelType,
                                primaryPaymentChannelId = this?.primaryPaymentChannelId,
                                primaryPaymentChannelSubId = this?.primaryPaymentChannelSubId,
                                secondaryPaymentChannelType = this?.secondaryPaymentChannelType,
                                secondaryPaymentChannelId = this?.secondaryPaymentChannelId,
                                secondaryPaymentChannelSubId = this?.secondaryPaymentChannelSubId,
                                orderId = referrer,
                                medicineIds = prescriptionDetail?.drugIds ?: emptyList()
                            )
                        }.let {
                            PayPrescriptionPaymentButtonClickEvent(it).let { event -> analyticsManager.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle()) }
                        }
                    }
                }
                // The land event reads only the prescription detail, never payment data, so it can
                // be logged before any payment update.
                EventMessage.LogPrescriptionCheckOutLandedEvent -> {
                    with(store.prescriptionCheckOutEventHandler) {
                        // prescriptionId is whatever referrer holds; medicineFee falls back to 0.0
                        // and medicineIds to an empty list without a detail.
                        PrescriptionPaymentPageLandEvent.Parameter(
                            prescriptionId = referrer,
                            medicineIds = prescriptionDetail?.drugIds ?: emptyList(),
                            medicineFee = prescriptionDetail?.fee ?: 0.0
                        ).let {
                            PrescriptionPaymentPageLandEvent(it).let { event -> analyticsManager.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle()) }
                        }
                    }
                }
                // Logs the prescription success event first and then a generic order success
                // event, both from the same stored state.
                EventMessage.LogPrescriptionCheckOutSuccessLandedEvent -> {
                    with(store.prescriptionCheckOutEventHandler) {
                        with(paymentDetail) {
                            SuccessfulPrescriptionPaymentPageLandEvent.Parameter(
                                subTotal = this?.subTotal ?: 0.0,
                                grandTotal = this?.grandTotal ?: 0.0,
                                couponCampaignName = this?.couponCampaignName ?: "",
                                couponCode = this?.couponCode ?: "",
                                couponDiscount = this?.couponDiscount ?: 0.0,
                                primaryPaymentChannelType = this?.primaryPaymentChannelType,
                                primaryPaymentChannelId = this?.primaryPaymentChannelId,
                                primaryPaymentChannelSubId = this?.primaryPaymentChannelSubId,
                                secondaryPaymentChannelType = this?.secondaryPaymentChannelType,
                                secondaryPaymentChannelId = this?.secondaryPaymentChannelId,
                                secondaryPaymentChannelSubId = this?.secondaryPaymentChannelSubId,
                                orderId = referrer,
                                medicineIds = prescriptionDetail?.drugIds ?: emptyList(),
                                userLocation = userLocation
                            )
                        }.let {
                            SuccessfulPrescriptionPaymentPageLandEvent(it).let { event -> analyticsManager.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle()) }
                        }

                        // Each stored drug id becomes a GAItem carrying only its id as a string,
                        // with no name, price or quantity. Two drug ids give two items; no detail
                        // gives an empty list.
                        run {
                            val items = AnalyticsBridgeEventParam.ParamGAItems(
                                key = "items",
                                value = prescriptionDetail?.drugIds?.map {
                                    GAItem(it.toString())
                                } ?: emptyList()
                            )
                            // Same value arithmetic as the consultation success, e.g. subTotal
                            // 300.0 with no coupon gives 300.0, but tagged as a prescription
                            // checkout.
                            SuccessfulOrderPaymentPageEvent.Parameter(
                                value = (paymentDetail?.subTotal ?: 0.0) - (paymentDetail?.couponDiscount ?: 0.0),
                                transactionId = referrer,
                                couponCampaignName = paymentDetail?.couponCampaignName ?: "",
                                totalDiscount = paymentDetail?.couponDiscount ?: 0.0,
                                checkOutType = CheckoutType.Prescription,
                                primaryPaymentChannelType = paymentDetail?.primaryPaymentChannelType,
                                primaryPaymentChannelId = paymentDetail?.primaryPaymentChannelId,
                                primaryPaymentChannelSubId = paymentDetail?.primaryPaymentChannelSubId,
                                items = items
                            )
                        }.let {
                            SuccessfulOrderPaymentPageEvent(it).let { event -> analyticsManager.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle()) }
                        }
                    }
                }
                is EventMessage.UpdateLegacyCheckOutDrugItemsEvent -> {
                    // The data carried by a message with a non-empty paymentRef is discarded along
                    // with everything else, so a reset never keeps the new message's own items.
                    // Each stored update replaces the earlier value rather than merging.
                    with(store.legacyCheckOutEventHandler) {
                        // a non-empty payment reference resets all collected legacy checkout data
                        if (eventMessage.paymentRef.isEmpty()) {
                            items = eventMessage.items
                        } else {
                            items = null
                            checkOutPayload = null
                            orderPaymentDetail = null
                        }
                    }
                }
                is EventMessage.UpdateLegacyCheckOutPayloadEvent -> {
                    // Same rule for the payload: it is stored only while paymentRef is empty, so
                    // the payload the log branch needs has to be sent before a paymentRef
                    // accompanies any update.
                    with(store.legacyCheckOutEventHandler) {
                        if (eventMessage.paymentRef.isEmpty()) {
                            checkOutPayload = eventMessage.checkOutPayload
                        } else {
                            items = null
                            checkOutPayload = null
                            orderPaymentDetail = null
                        }
                    }
                }
                is EventMessage.UpdateLegacyPaymentDetailEvent -> {
                    // Payment detail follows the same rule; the log branch reads it for payment
                    // method, privilege, coupon and amounts.
                    with(store.legacyCheckOutEventHandler) {
                        if (eventMessage.paymentRef.isEmpty()) {
                            orderPaymentDetail = eventMessage.legacyPaymentDetail
                        } else {
                            items = null
                            checkOutPayload = null
                            orderPaymentDetail = null
                        }
                    }
                }
                is EventMessage.LogLegacyCheckOutEvent -> {
                    // Logging does not clear the handler, so a second log message with a non-empty
                    // paymentRef logs the same stored data again.
                    with(store.legacyCheckOutEventHandler) {
                        // Nothing is logged unless paymentRef is set and a payload has been
                        // stored. An empty paymentRef on this message neither logs nor clears
                        // state.
                        if (eventMessage.paymentRef.isNotEmpty()) {
                            // Without a stored payload the message is dropped without logging
                            // anything.
                            checkOutPayload?.let { payload ->
                                with(legacyAnalyticManager) {
                                    // with(legacyAnalyticManager) brings appEventsLogger and
                                    // firebaseAnalytics into scope; inside payload.run the
                                    // payload's own fields such as doctorName resolve first, while
                                    // orderPaymentDetail and items still come from the handler.
                                    when (payload) {
                                        is CheckOutPayload.Appointment -> payload.run {
                                            // appointmentNumber is the paymentRef from the log
                                            // message, not stored state. The date is formatted as
                                            // day/month/four-digit year by a new SimpleDateFormat
                                            // using the default locale and time zone, and a null
                                            // date gives an empty string. Payment method joins the
                                            // primary and secondary channel names with a comma,
                                            // and a missing channel shows as the word null, since
                                            // Kotlin string templates render null that way.
                                            CheckOutConsultationEvent(
                                                hospitalDepartment = doctorSpecialty,
                                                doctorId = doctorId,
                                                doctorName = doctorName,
                                                appointmentNumber = eventMessage.paymentRef,
                                                consultationDate = date?.let { SimpleDateFormat("dd/MM/yyyy").format(it) } ?: "",
                                                consultationTimeOfDay = consultationTime,
                                                consultationChannel = consultationChannel?.name ?: "",
                                                paymentMethod = "${orderPaymentDetail?.primaryPaymentChannel?.channelName}, ${orderPaymentDetail?.secondaryPaymentChannel?.channelName}",
                                                // only insurance and employee benefit channels count as a privilege
                                                insurancePrivilege = (if (orderPaymentDetail?.primaryPaymentChannel?.paymentChannelType == ChannelModelType.INSURANCE.type ||
                                                    orderPaymentDetail?.primaryPaymentChannel?.paymentChannelType == ChannelModelType.EMPLOYEE_BENEFIT.type
                                                ) {
                                                    // A privileged channel with no name still yields an
                                                    // empty string through the trailing elvis.
                                                    orderPaymentDetail?.primaryPaymentChannel?.channelName
                                                } else {
                                                    ""
                                                }) ?: "",
                                                couponCodeUsed = orderPaymentDetail?.coupon?.campaignName ?: "",
                                                consultationFee = orderPaymentDetail?.subtotal?.toDouble() ?: 0.0,
                                                revenue = orderPaymentDetail?.grandTotal ?: 0.0
                                            )
                                        }.also { event ->
                                            val bundle = Bundle()
                                            // These exact keys go into one Bundle that both
                                            // loggers receive under the same event name, so
                                            // renaming a key changes both reports.
                                            bundle.putString("Hospital_Department", event.hospitalDepartment)
                                            bundle.putInt("Doctor_Id", event.doctorId)
                                            bundle.putString("Doctor_Name", event.doctorName)
                                            bundle.putString("Appointment_Number", event.appointmentNumber)
                                            bundle.putString("Consultation_Date", event.consultationDate)
                                            bundle.putString("Consultation_TimeOfDay", event.consultationTimeOfDay)
                                            bundle.putString("Consultation_Channel", event.consultationChannel)
                                            bundle.putString("Payment_Method", event.paymentMethod)
                                            bundle.putString("Insurance_Privilege", event.insurancePrivilege)
                                            bundle.putString("Coupon_Code_Used", event.couponCodeUsed)
                                            bundle.putDouble("Consultation_Fee", event.consultationFee)
                                            bundle.putDouble("Revenue", event.revenue)
                                            // appEventsLogger receives the bundle first and
                                            // firebaseAnalytics second.
                                            appEventsLogger.logEvent(
                                                "galvaraApp_checkout_consultation_pay",
                                                bundle
                                            )
                                            firebaseAnalytics.logEvent(
                                                "galvaraApp_checkout_consultation_pay",
                                                bundle
                                            )
                                        }
                                        is CheckOutPayload.FollowUp -> throw NotImplementedError()
                                        is CheckOutPayload.Order -> throw NotImplementedError()
                                        is CheckOutPayload.Prescription -> payload.run {
                                            // orderId is the log message's paymentRef. drugs is a
                                            // new ArrayList copied from the stored items, empty
                                            // when none were stored, so later replacement of the
                                            // handler's list does not affect this event. Shipping
                                            // address, fees and revenue fall back to an empty
                                            // string or 0.0.
                                            CheckOutPrescriptionEvent(
                                                hospitalDepartment = doctorSpecialty,
                                                doctorId = doctorId,
                                                doctorName = doctorName,
                                                orderId = eventMessage.paymentRef,
                                                prescriptionDate = prescriptionDate,
                                                shippingTo = orderPaymentDetail?.shippingAddress ?: "",
                                                paymentMethod = "${orderPaymentDetail?.primaryPaymentChannel?.channelName}, ${orderPaymentDetail?.secondaryPaymentChannel?.channelName}",
                                                insurancePrivilege = (if (orderPaymentDetail?.primaryPaymentChannel?.paymentChannelType == ChannelModelType.INSURANCE.type ||
                                                    orderPaymentDetail?.primaryPaymentChannel?.paymentChannelType == ChannelModelType.EMPLOYEE_BENEFIT.type
                                                ) {
                                                    orderPaymentDetail?.primaryPaymentChannel?.channelName
                                                } else {
                                                    ""
                                                }) ?: "",
                                                couponCodeUsed = orderPaymentDetail?.coupon?.campaignName ?: "",
                                                prescriptionFee = orderPaymentDetail?.subtotal?.toDouble() ?: 0.0,
                                                shippingFee = orderPaymentDetail?.shippingFee ?: 0.0,
                                                revenue = orderPaymentDetail?.grandTotal ?: 0.0,
                                                drugs = ArrayList(items ?: emptyList())
                                            ).also { event ->
                                                val firebaseBundle = Bundle()
                                                // The Firebase bundle carries only the scalar
                                                // fields; the drug list is left out of it.
                                                firebaseBundle.putString("Hospital_Department", event.hospitalDepartment)
                                                firebaseBundle.putInt("Doctor_Id", event.doctorId)
                                                firebaseBundle.putString("Doctor_Name", event.doctorName)
                                                firebaseBundle.putString("Order_Id", event.orderId)
                                                firebaseBundle.putString("Prescription_Date", event.prescriptionDate)
                                                firebaseBundle.putString("Shipping_To", event.shippingTo)
                                                firebaseBundle.putString("Payment_Method", event.paymentMethod)
                                                firebaseBundle.putString("Insurance_Privilege", event.insurancePrivilege)
                                                firebaseBundle.putString("Coupon_Code_Used", event.couponCodeUsed)
                                                firebaseBundle.putDouble("Prescription_Fee", event.prescriptionFee)
                                                firebaseBundle.putDouble("Shipping_Fee", event.shippingFee)
                                                firebaseBundle.putDouble("Revenue", event.revenue)
                                                firebaseAnalytics.logEvent(
                                                    "galvaraApp_checkout_prescription_pay",
                                                    firebaseBundle
                                                )

                                                // A second bundle repeats the same scalar keys and
                                                // adds the drug list, which only appEventsLogger
                                                // receives.
                                                val facebookBundle = Bundle()
                                                facebookBundle.putString("Hospital_Department", event.hospitalDepartment)
                                                facebookBundle.putInt("Doctor_Id", event.doctorId)
                                                facebookBundle.putString("Doctor_Name", event.doctorName)
                                                facebookBundle.putString("Order_Id", event.orderId)
                                                facebookBundle.putString("Prescription_Date", event.prescriptionDate)
                                                facebookBundle.putString("Shipping_To", event.shippingTo)
                                                facebookBundle.putString("Payment_Method", event.paymentMethod)
                                                facebookBundle.putString("Insurance_Privilege", event.insurancePrivilege)
                                                facebookBundle.putString("Coupon_Code_Used", event.couponCodeUsed)
                                                facebookBundle.putDouble("Prescription_Fee", event.prescriptionFee)
                                                facebookBundle.putDouble("Shipping_Fee", event.shippingFee)
                                                facebookBundle.putDouble("Revenue", event.revenue)
                                                // Each drug becomes its own Bundle, with -1, 0.0 and
                                                // 0 used for a missing id, price and quantity, while
                                                // a missing name is stored as null. Bundle is
                                                // Parcelable, which lets the list go into a
                                                // Parcelable array.
                                                val drugBundles = ArrayList<Parcelable>()
                                                for (drug in event.drugs) {
                                                    val drugBundle = Bundle()
                                                    drugBundle.putInt("Drug_Id", drug.drugId ?: -1)
                                                    drugBundle.putString("Drug_Name", drug.drugName)
                                                    drugBundle.putDouble("Drug_Price", drug.drugPrice ?: 0.0)
                                                    drugBundle.putInt("Drug_Quantity", drug.drugQuantity ?: 0)
                                                    drugBundles.add(drugBundle)
                                                }
                                                // Stored under the Drugs key; with no drugs the
                                                // array is empty.
                                                facebookBundle.putParcelableArray("Drugs", drugBundles.toTypedArray())
                                                appEventsLogger.logEvent(
                                                    "galvaraApp_checkout_prescription_pay",
                                                    facebookBundle
                                                )
                                            }
                                        }
                                        is CheckOutPayload.Program -> throw NotImplementedError()
                                        is CheckOutPayload.QuickOrder -> throw NotImplementedError()
                                    }
                                }
                            }
                        }
                    }
                }
                is EventMessage.UpdateOrderDetailEvent,
                is EventMessage.UpdateQuickOrderDetailEvent -> {
                    // Order and quick-order detail updates share one handler and the same referrer
                    // rule; a new orderRef also drops transactionId, which only payment updates
                    // set.
                    with(store.orderCheckOutEventHandler){
                        // The inner when narrows the type again so orderRef and orderDetail can be
                        // read; the else arm is never reached because the outer branch admits only
                        // these two types.
                        when(eventMessage){
                            is EventMessage.UpdateOrderDetailEvent -> {
                                if (eventMessage.orderRef == referrer) {
                                    orderDetail = eventMessage.orderDetail
                                } else {
                                    paymentDetail = null
                                    transactionId = null
                                    referrer = eventMessage.orderRef
                                    orderDetail = eventMessage.orderDetail
                                }
                            }
                            is EventMessage.UpdateQuickOrderDetailEvent -> {
                                if (eventMessage.orderRef == referrer) {
                                    orderDetail = eventMessage.orderDetail
                                } else {
                                    paymentDetail = null
                                    transactionId = null
                                    referrer = eventMessage.orderRef
                                    orderDetail = eventMessage.orderDetail
                                }
                            }
                            else -> Unit
                        }
                    }
                }
                is EventMessage.UpdateOrderPaymentDetailEvent -> {
                    // A payment update sets paymentDetail and transactionId together; a new
                    // orderRef drops the stored order detail, so later land or success events have
                    // no items until a detail update for that order arrives.
                    with(store.orderCheckOutEventHandler){
                        if (eventMessage.orderRef == referrer) {
                            paymentDetail = eventMessage.paymentDetail
                            transactionId = eventMessage.transactionId
                        } else {
                            orderDetail = null
                            referrer = eventMessage.orderRef
                            paymentDetail = eventMessage.paymentDetail
                            transactionId = eventMessage.transactionId
                        }
                    }
                }
                // Only the order detail is read: each item becomes a GAItem with its own quantity
                // and the price narrowed to Float, and orderFee is the stored total or 0.0. With
                // no detail the items list is empty.
                EventMessage.LogOrderCheckOutLandedEvent -> {
                    with(store.orderCheckOutEventHandler){
                        OrderPaymentPageLandEvent.Parameter(
                            orderRef = referrer,
                            items = AnalyticsBridgeEventParam.ParamGAItems(
                                key = "items",
                                value = orderDetail?.items?.map {
                                    GAItem(
                                        itemId = it.itemId.toString(),
                                        itemName = it.itemName,
                                        price = it.price.toFloat(),
                                        null,
                                        quantity = it.quantity
                                    )
                                } ?: arrayListOf()
                            ),
                            orderFee = orderDetail?.total ?: 0.0
                        ).also {
                            // also is used here where other branches use let; the branch result is
                            // discarded either way, so logging is the only effect.
                            OrderPaymentPageLandEvent(it).let { event -> analyticsManager.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle()) }
                        }
                    }
                }
                // Unlike the consultation and prescription success events, value starts from the
                // order total rather than a subtotal, and no checkout type is passed.
                // transactionId comes from the last payment update for this order, or is an empty
                // string.
                EventMessage.LogOrderCheckOutSuccessEvent -> {
                    with(store.orderCheckOutEventHandler) {
                        // The value is the stored order total minus the coupon discount. For
                        // example, 1200.0 - 50.0 = 1150.0. Without orderDetail or paymentDetail each
                        // side falls back to 0.0.
                        SuccessfulOrderPaymentPageEvent.Parameter(
                            value = (orderDetail?.total ?: .0) - (paymentDetail?.couponDiscount ?: .0),
                            transactionId = transactionId ?: "",
                            couponCampaignName = paymentDetail?.couponCode ?: "",
                            totalDiscount = paymentDetail?.couponDiscount ?: .0,
                            primaryPaymentChannelType = paymentDetail?.primaryPaymentChannelType,
                            primaryPaymentChannelId = paymentDetail?.primaryPaymentChannelId,
                            primaryPaymentChannelSubId = paymentDetail?.primaryPaymentChannelSubId,
                            items = AnalyticsBridgeEventParam.ParamGAItems(
                                key = "items",
                                value = orderDetail?.items?.map {
                                    // Items here carry a null quantity, unlike the land event,
                                    // which reports each item's quantity.
                                    GAItem(
                                        itemId = it.itemId.toString(),
                                        itemName = it.itemName,
                                        price = it.price.toFloat(),
                                        null,
                                        quantity = null
                                    )
                                }
                                    ?: arrayListOf()
                            )
                        ).let { SuccessfulOrderPaymentPageEvent(it).let { event -> analyticsManager.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle()) } }
                    }
                }
                is EventMessage.LogOrderCheckOutApplyCouponEvent -> {
                    // Coupon name and discount come from the message itself and are never stored,
                    // so applying a coupon changes neither paymentDetail nor the value of a later
                    // success event.
                    with(store.orderCheckOutEventHandler) {
                        OrderPaymentApplyCouponEvent.Parameter(
                            orderRef = referrer,
                            couponName = eventMessage.couponName,
                            couponDiscount = eventMessage.couponDiscount,
                            items = AnalyticsBridgeEventParam.ParamGAItems(
                                key = "items",
                                value = orderDetail?.items?.map {
                                    // Items are built as in the success event, with a null
                                    // quantity, and orderFee is the stored order total or 0.0.
                                    GAItem(
                                        itemId = it.itemId.toString(),
                                        itemName = it.itemName,
                                        price = it.price.toFloat(),
                                        null,
                                        quantity = null
                                    )
                                } ?: arrayListOf()
                            ),
                            orderFee = orderDetail?.total ?: 0.0
                        ).let { OrderPaymentApplyCouponEvent(it).let { event -> analyticsManager.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle()) } }
                    }
                }
            }
        }
    }
}
