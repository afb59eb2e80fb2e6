package app.prescription

import app.core.NavigationAction
import com.galvara.core.model.payment.CheckOutPayload

/** Asks the prescription order screen to open PaymentActivity with [payload] ("checkout-payload-extra"). */
data class OpenPrescriptionCheckout(val payload: CheckOutPayload.Prescription) : NavigationAction
