/*
 * Sends a legacy check-out analytics event carrying this checkout's paymentRef.
 */
package app.payment.checkout

import com.galvara.core.model.analytics.EventMessage

suspend fun CheckOutArgs.logLegacyCheckOut() {
    analyticsQueue.sendEvent(EventMessage.LogLegacyCheckOutEvent(paymentRef = paymentRef))
}
