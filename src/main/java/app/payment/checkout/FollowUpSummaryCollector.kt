/*
 * Applies each result of the follow-up summary flow to CheckOutViewModel. On success it builds a
 * one-line summary from the consultation fee, stores the booking id and summary token, recomputes
 * the summary, queues an analytics event, publishes the follow-up details and then starts payment.
 * On failure it records the error message and routes by exception type. Three follow-up errors and
 * client errors post a failure event, and empty-body, server and unknown network errors put their
 * code in the subtitle. Every other case changes nothing further.
 */
package app.payment.checkout

import com.galvara.core.model.Result
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryData
import com.galvara.core.model.consultation.exception.FollowUpException
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.payment.SummaryItemUIModel
import com.galvara.core.model.payment.SummaryUIModel
import kotlinx.coroutines.flow.FlowCollector

class FollowUpSummaryCollector(private val viewModel: CheckOutViewModel) : FlowCollector<Result<Any>> {

    override suspend fun emit(result: Result<Any>) {
        handleFollowUpSummary(result)
    }

    private suspend fun handleFollowUpSummary(result: Result<Any>) {
        if (result.isSuccess) {
            val data = (result as Result.Success<*>).data as FollowUpSelfPaymentSummaryData
            viewModel.emitLoadingEnded()

            // The summary has a single item whose fee is also the total; a fee of 300.0 gives one
            // row of 300.0 and a total of 300.0.
            viewModel.originalItems = SummaryUIModel(
                listOf(
                    SummaryItemUIModel.CommonItem(data.itemName, data.consultationFee)
                ),
                data.consultationFee
            )

            // paymentRef must hold the booking id before the analytics event below, which sends
            // paymentRef together with the payload.
            viewModel.paymentRef = data.bookingId
            viewModel.paymentSummaryToken = data.paymentSummaryToken
            viewModel.refreshSummary()

            with(viewModel) {
                analyticMessageQueue.sendEvent(
                    EventMessage.UpdateLegacyCheckOutPayloadEvent(
                        paymentRef, payload
                    )
                )

                // Doctor name, image and rating come from the nested doctorProfile rather than
                // from the summary data itself.
                appointmentInfo.value = FollowUpDetails(
                    consultationDate = data.consultationDate,
                    consultationPeriod = data.consultationPeriod,
                    consultationChannel = data.consultationChannel,
                    doctorName = data.doctorProfile.doctorName,
                    doctorImageUrl = data.doctorProfile.doctorImageUrl,
                    doctorRating = data.doctorProfile.rating,
                )
            }

            // Payment starts only after the summary, token, event and details above are all in
            // place.
            viewModel.startPaymentFlow()
        }
        if (result.isFailure) {
            val exception = (result as Result.Error).exception
            viewModel.emitLoadingEnded()
            // Calling toString on a null message yields the text "null" rather than failing.
            viewModel.errorMessage = exception.message.toString()

            when (exception) {
                is FollowUpException -> {
                    when (exception) {
                        // Only these three follow-up cases post to failureEvent, each posting the
                        // same object it matched; the remaining follow-up cases leave only
                        // errorMessage set.
                        FollowUpException.FollowUpInvalidFollowUpStatusException -> {
                            viewModel.failureEvent.postValue(FollowUpException.FollowUpInvalidFollowUpStatusException)
                        }
                        FollowUpException.FollowUpAlreadyExpireException -> {
                            viewModel.failureEvent.postValue(FollowUpException.FollowUpAlreadyExpireException)
                        }
                        FollowUpException.FollowUpNotFoundException -> {
                            viewModel.failureEvent.postValue(FollowUpException.FollowUpNotFoundException)
                        }
                        FollowUpException.FollowUpAppointmentException -> {
                        }
                        FollowUpException.FollowUpIsAlreadyPaidException -> {
                        }
                        FollowUpException.FollowUpPaymentIsExpireException -> {
                        }
                        FollowUpException.FollowUpPaymentIsNotReadyException -> {
                        }
                        is FollowUpException.ConfirmFailed -> {
                        }
                    }
                }
                is NetworkException.ClientErrorException -> {
                    // A client error overwrites paymentRef with its code and message and is then
                    // reported as not found. Code 404 with message "gone" gives "errorCode: 404
                    // ->gone".
                    viewModel.paymentRef = "errorCode: ${exception.code} ->${exception.message}"
                    viewModel.failureEvent.postValue(FollowUpException.FollowUpNotFoundException)
                }
                is NetworkException.EmptyBodyException -> {
                    // Empty-body, server and unknown errors show only the numeric code as the
                    // subtitle.
                    viewModel.setSubtitle(exception.code.toString())
                }
                is NetworkException.ServerErrorException -> {
                    viewModel.setSubtitle(exception.code.toString())
                }
                is NetworkException.UnknownErrorException -> {
                    viewModel.setSubtitle(exception.code.toString())
                }
            }
        }
    }
}
