/*
 * Turns each prescription payment summary result into checkout view model state. On success it
 * maps the drug items and totals them, stores the order number as the payment reference, and sends
 * two analytics events. It then launches a detail update in the view model scope and starts
 * payment, and only after that sets the summary token and refreshes. On failure it stops loading
 * and maps each known prescription or network error to a generic posted event or to an error
 * message.
 */
package app.payment.checkout

import androidx.lifecycle.viewModelScope
import com.galvara.core.model.Result
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.analytics.gtmanalytics.DrugParam
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.payment.SummaryUIModel
import com.galvara.core.model.payment.exception.PaymentSummaryException
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryData
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PrescriptionSummaryCollector(private val viewModel: CheckOutViewModel) :
    FlowCollector<Result<PrescriptionPaymentSummaryData>> {

    override suspend fun emit(value: Result<PrescriptionPaymentSummaryData>) {
        if (value.isSuccess) {
            with(viewModel) {
                val summary = (value as Result.Success).data
                stopLoading()

                val drugSummaryItems = prescriptionItemMapper.map(summary.items)
                // The value named vat is the sum of unit price times amount: two units at 50 plus
                // one at 120 give 220, which becomes the summary total.
                val vat = summary.items.sumOf { it.pricePreUnit * it.amount }
                originalSummary = SummaryUIModel(
                    drugSummaryItems.toList(),
                    vat
                )
                // The order number serves as the payment reference. It must be set before the
                // events below, which read paymentRef.
                setPaymentRef(summary.orderNumber)
                analyticMessageQueue.sendEvent(
                    EventMessage.UpdateLegacyCheckOutPayloadEvent(
                        paymentRef,
                        payload
                    )
                )

                // The second event lists every drug's id, name, unit price and amount under the
                // same reference.
                analyticMessageQueue.sendEvent(
                    EventMessage.UpdateLegacyCheckOutDrugItemsEvent(
                        paymentRef,
                        summary.items.map { drugItemView ->
                            DrugParam(
                                drugItemView.id,
                                drugItemView.name,
                                drugItemView.pricePreUnit,
                                drugItemView.amount
                            )
                        }
                    )
                )

                // The detail update runs in its own coroutine in viewModelScope, so emit does not
                // wait for it, and it is cancelled along with the view model.
                viewModelScope.launch(
                    block = prescriptionDetailUpdateCoroutine(
                        summary.orderNumber,
                        summary.items
                    )
                )

                // Payment starts here before the token is set and the summary refreshed, which is
                // the reverse of the consultation collector's order.
                startPaymentFlow()
                setPaymentSummaryToken(summary.paymentSummaryToken)
                refreshSummary()
            }
        }
        if (value.isFailure) {
            val exception = (value as Result.Error).exception
            with(viewModel) {
                stopLoading()
                // Each prescription error is translated to its generic PaymentSummaryException
                // counterpart, so observers of successEvent need not know the order type.
                // Exception types not matched here only stop loading.
                when (exception) {
                    is PrescriptionPaymentSummaryException.PrescriptionSummaryRefCodeNotFoundException -> {
                        successEvent.postValue(PaymentSummaryException.SummaryRefCodeNotFoundException)
                    }
                    is PrescriptionPaymentSummaryException.PrescriptionSummaryInvalidDataException -> {
                        successEvent.postValue(PaymentSummaryException.SummaryInvalidDataException)
                    }
                    is PrescriptionPaymentSummaryException.PrescriptionSummaryAlreadyPaidException -> {
                        successEvent.postValue(PaymentSummaryException.SummaryAlreadyPaidException)
                    }
                    is PrescriptionPaymentSummaryException.PrescriptionSummaryInvalidUserException -> {
                        successEvent.postValue(PaymentSummaryException.SummaryInvalidUserException)
                    }

                    is PrescriptionPaymentSummaryException.PrescriptionSummaryExpiredException -> {
                        successEvent.postValue(PaymentSummaryException.SummaryPrescriptionExpiredException)
                    }

                    is NetworkException.ClientErrorException -> {
                        // The code and text are joined, so 404 with "Not found" gives "[404] Not
                        // found". The posted failure allows no retry.
                        val errorMessage = "[" + exception.code + "] " + exception.message
                        successEvent.postValue(PaymentSummaryException.PaymentFailureRetryNotAllowed(errorMessage))
                    }
                    is NetworkException.EmptyBodyException -> showError(exception.code.toString())
                    is NetworkException.ServerErrorException -> showError(exception.code.toString())
                    is NetworkException.UnknownErrorException -> showError(exception.code.toString())

                }
            }
        }
    }
}
