/*
 * Turns each result of the follow-up due-date summary flow into checkout state. On success it
 * builds a one-line summary from the consultation fee and stores the booking id and the summary
 * token. It then refreshes the summary, sends an analytics event and publishes the appointment
 * details. On failure it stores the exception text as the payment ref and maps the error to an
 * errorEvent or a subtitle. Both branches call emitSuccess first.
 */
package app.payment3

import com.galvara.core.model.Result
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.consultation.FollowUpDueDatePaymentSummaryData
import com.galvara.core.model.consultation.exception.FollowUpException
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.payment.SummaryItemUIModel
import com.galvara.core.model.payment.SummaryUIModel
import kotlinx.coroutines.flow.FlowCollector

class FollowUpSummaryCollector(private val viewModel: CheckoutViewModel) :
    FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.handleSummary(value)
    }

    private suspend fun CheckoutViewModel.handleSummary(result: Result<*>) {
        // Success and failure are checked separately. A result that reports neither changes
        // nothing.
        if (result.isSuccess) {
            // Throws ClassCastException if the success data is not
            // FollowUpDueDatePaymentSummaryData.
            val uiModel = (result as Result.Success<*>).data as FollowUpDueDatePaymentSummaryData
            emitSuccess()
            // The fee is used both as the single line's amount and as the total. For example, a
            // fee of 500 gives one item of 500 and a total of 500.
            originalItems = SummaryUIModel(
                items = listOf(
                    SummaryItemUIModel.CommonItem(
                        label = uiModel.itemName,
                        amount = uiModel.consultationFee,
                    )
                ),
                amount = uiModel.consultationFee
            )
            // This runs before the analytics event, so getPaymentRef() there returns this booking
            // id.
            setPaymentRef(uiModel.bookingId)
            setPaymentSummaryToken(uiModel.paymentSummaryToken)
            refreshPaymentSummary()
            analyticMessageQueue.sendEvent(
                EventMessage.UpdateLegacyCheckOutPayloadEvent(
                    refId = getPaymentRef(),
                    payload = payload
                )
            )
            appointmentInfo.value = FollowUpEvent(
                consultationDate = uiModel.consultationDate,
                consultationPeriod = uiModel.consultationPeriod,
                consultationChannel = uiModel.consultationChannel,
                doctorName = uiModel.doctorProfile.doctorName,
                doctorImage = uiModel.doctorProfile.doctorImageUrl,
                doctorRating = uiModel.doctorProfile.rating
            )
            // Runs last, after the ref, the token and the items are all set.
            loadPaymentSummary()
        }
        if (result.isFailure) {
            val throwable = (result as Result.Error).exception
            emitSuccess()
            // The exception's toString becomes the ref. Client errors overwrite it below with
            // their code and message.
            setPaymentRef(throwable.toString())
            // An exception that matches no branch only changes the ref.
            when (throwable) {
                is FollowUpException -> {
                    when (throwable) {
                        FollowUpException.FollowUpAppointmentException -> errorEvent.postValue(
                            FollowUpException.FollowUpAppointmentException
                        )

                        FollowUpException.FollowUpIsAlreadyPaidException -> errorEvent.postValue(
                            FollowUpException.FollowUpIsAlreadyPaidException
                        )

                        FollowUpException.FollowUpPaymentIsExpireException -> errorEvent.postValue(
                            FollowUpException.FollowUpPaymentIsExpireException
                        )

                        FollowUpException.FollowUpPaymentIsNotReadyException -> errorEvent.postValue(
                            FollowUpException.FollowUpPaymentIsNotReadyException
                        )

                        // These three cases post no error event. Only emitSuccess and the ref
                        // change take effect.
                        FollowUpException.FollowUpAlreadyExpireException,
                        FollowUpException.FollowUpInvalidFollowUpStatusException,
                        FollowUpException.FollowUpNotFoundException -> Unit
                    }
                }

                is NetworkException.ClientErrorException -> {
                    setPaymentRef("errorCode: ${throwable.code} ->${throwable.message}")
                    // Every client error is reported as a not-ready payment, whatever its code.
                    errorEvent.postValue(FollowUpException.FollowUpPaymentIsNotReadyException)
                }

                is NetworkException.EmptyBodyException -> {
                    // Empty-body, server and unknown errors post no errorEvent. They only show
                    // their numeric code as a subtitle.
                    postSubtitle(throwable.code.toString())
                }

                is NetworkException.ServerErrorException -> {
                    postSubtitle(throwable.code.toString())
                }

                is NetworkException.UnknownErrorException -> {
                    postSubtitle(throwable.code.toString())
                }
            }
        }
    }
}
