/*
 * Handles prescription payment summary results for CheckoutViewModel. Success goes through
 * onPrescriptionSummary, which stores the base items, ref and token, sends the legacy analytics
 * events, starts a sync and refreshes checkout info. Failure ends loading and maps prescription
 * and client errors to paymentSummaryError values, while other network errors only set the
 * subtitle.
 */
package app.payment3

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

internal class PrescriptionSummaryCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<Result<PrescriptionPaymentSummaryData>> {

    override suspend fun emit(value: Result<PrescriptionPaymentSummaryData>) {
        when {
            // onPrescriptionSummary calls emitSuccess itself, so this branch does not.
            value.isSuccess -> onPrescriptionSummary(value = (value as Result.Success).data)
            value.isFailure -> {
                val e: Throwable = (value as Result.Error).exception
                viewModel.emitSuccess()

                // Each prescription exception maps to the PaymentSummaryException with the same
                // meaning; exceptions not listed post nothing.
                when (e) {
                    is PrescriptionPaymentSummaryException.PrescriptionSummaryRefCodeNotFoundException -> {
                        viewModel.paymentSummaryError.postValue(PaymentSummaryException.SummaryRefCodeNotFoundException)
                    }

                    is PrescriptionPaymentSummaryException.PrescriptionSummaryInvalidDataException -> {
                        viewModel.paymentSummaryError.postValue(PaymentSummaryException.SummaryInvalidDataException)
                    }

                    is PrescriptionPaymentSummaryException.PrescriptionSummaryAlreadyPaidException -> {
                        viewModel.paymentSummaryError.postValue(PaymentSummaryException.SummaryAlreadyPaidException)
                    }

                    is PrescriptionPaymentSummaryException.PrescriptionSummaryInvalidUserException -> {
                        viewModel.paymentSummaryError.postValue(PaymentSummaryException.SummaryInvalidUserException)
                    }

                    is NetworkException.ClientErrorException -> {
                        // Example: code 400 with the message Bad Request posts [400] Bad Request.
                        viewModel.paymentSummaryError.postValue(
                            PaymentSummaryException.PaymentFailureRetryNotAllowed("[${e.code}] ${e.message}")
                        )
                    }

                    is NetworkException.EmptyBodyException -> {
                        // Empty-body, server and unknown errors show only their code as the
                        // subtitle.
                        viewModel.postSubtitle(e.code.toString())
                    }

                    is NetworkException.ServerErrorException -> {
                        viewModel.postSubtitle(e.code.toString())
                    }

                    is NetworkException.UnknownErrorException -> {
                        viewModel.postSubtitle(e.code.toString())
                    }
                }
            }
        }
    }

    suspend fun onPrescriptionSummary(value: PrescriptionPaymentSummaryData) {
        viewModel.emitSuccess()
        // Example: an item at 45 with amount 3 and one at 30 with amount 1 give a base total of
        // 165.
        viewModel.originalItems = SummaryUIModel(
            items = viewModel.prescriptionItemMapper.map(value.items).toList(),
            totalAmount = value.items.sumOf { it.pricePreUnit * it.amount }
        )
        // Set before the analytics events because both of them carry paymentRef.
        viewModel.paymentRef = value.orderNumber

        viewModel.analyticMessageQueue.sendEvent(
            EventMessage.UpdateLegacyCheckOutPayloadEvent(
                ref = viewModel.paymentRef, payload = viewModel.payload
            )
        )

        viewModel.analyticMessageQueue.sendEvent(
            EventMessage.UpdateLegacyCheckOutDrugItemsEvent(
                viewModel.paymentRef, value.items.map {
                    // One DrugParam per item, carrying its id, name, unit price and amount.
                    DrugParam(
                        it.id, it.name, it.pricePreUnit, it.amount
                    )
                })
        )

        val orderNumber = value.orderNumber
        val items = value.items

        // The sync runs in its own coroutine, so the steps below do not wait for it, and it is
        // cancelled along with the view model.
        viewModel.viewModelScope.launch {
            viewModel.sync(orderNumber, items)
        }
        // Starts the per-payload loading again; for a Prescription payload this launches
        // getPaymentSummary.
        viewModel.loadPaymentSummary()

        // The token is set just before refreshPaymentSummary, after the reload above has been
        // started.
        viewModel.paymentSummaryToken = value.paymentSummaryToken
        viewModel.refreshPaymentSummary()
    }
}
