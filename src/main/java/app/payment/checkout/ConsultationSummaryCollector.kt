/*
 * Turns each consultation payment summary result into checkout view model state. On success it
 * builds the summary items and their total, records the payment reference and summary token,
 * refreshes the summary, sends an analytics event and starts the payment flow. On failure it stops
 * loading and maps the error to a posted event or an error message. All work goes through the
 * shared view model, whose payload must be an appointment payload.
 */
package app.payment.checkout

import com.galvara.core.model.Result
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.consultation.ConsultationPaymentSummaryData
import com.galvara.core.model.consultation.exception.ConsultationPaymentSummaryException
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.SummaryItemUIModel
import com.galvara.core.model.payment.SummaryUIModel
import com.galvara.core.model.payment.exception.PaymentSummaryException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps no state of its own beyond the view model it writes into, so each emitted result is
 * handled on its own.
 */
internal class ConsultationSummaryCollector(private val viewModel: CheckOutViewModel) :
    FlowCollector<Result<ConsultationPaymentSummaryData>> {

    override suspend fun emit(value: Result<ConsultationPaymentSummaryData>) {
        with(viewModel) {
            if (value.isSuccess) {
                val summary = (value as Result.Success).data
                // Loading is stopped before any state change, so the spinner clears on both the
                // success and the failure path.
                stopLoading()

                val consultationSummaryItems = summary.orderItems.map {
                    SummaryItemUIModel.CommonItem(it.name, it.price)
                }
                // The total is the plain sum of item prices: items priced 300 and 200 give a
                // summary total of 500.
                val sum = summary.orderItems.sumOf { it.price }

                originalSummary = SummaryUIModel(consultationSummaryItems, sum)
                // This cast throws ClassCastException if the view model holds any other payload
                // type, so this collector fits only appointment checkouts.
                val payload = payload as CheckOutPayload.Appointment
                setPaymentRef(payload.receiptNumber)
                setPaymentSummaryToken(summary.paymentSummaryToken)
                // The reference and token are set before the refresh and before the analytics
                // event, which reads paymentRef after setPaymentRef has run.
                refreshSummary()
                analyticMessageQueue.sendEvent(
                    EventMessage.UpdateLegacyCheckOutPayloadEvent(paymentRef, payload)
                )
                startPaymentFlow()
            }
            if (value.isFailure) {
                val exception = (value as Result.Error).exception
                stopLoading()
                // Exception types not listed here only stop loading and show nothing.
                when (exception) {
                    is ConsultationPaymentSummaryException.ConsultationPaymentSummaryRefCodeNotFoundException -> {
                        successEvent.postValue(PaymentSummaryException.SummaryRefCodeNotFoundException)
                    }

                    is NetworkException.ClientErrorException -> {
                        // Client errors post a failure that allows no retry, with the code and
                        // text joined: code 403 with message "Forbidden" becomes "[403]
                        // Forbidden".
                        successEvent.postValue(
                            PaymentSummaryException.PaymentFailureRetryNotAllowed(
                                "[" + exception.code + "] " + exception.message
                            )
                        )
                    }

                    is NetworkException.EmptyBodyException -> showError(exception.code.toString())
                    is NetworkException.ServerErrorException -> showError(exception.code.toString())
                    is NetworkException.UnknownErrorException -> showError(exception.code.toString())
                }
            }
        }
    }
}
