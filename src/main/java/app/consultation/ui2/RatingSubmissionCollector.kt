/*
 * Handles each result emitted while consultation ratings are submitted. On success, if the rating
 * total is positive, it stores the average score and a ready-to-review flag in PreferenceStore; it
 * then resets view-model state and posts an exit event. On error it resets state and either
 * resubmits after a gateway timeout or posts the error message. Progress emissions are ignored.
 */
package app.consultation.ui2

import app.PreferenceStore
import com.galvara.core.model.Result
import com.galvara.core.model.consultation.QuestionRequest
import com.galvara.core.model.exception.NetworkException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RatingSubmissionCollector(
    private val viewModel: PostRatingViewModel,
    private val ratingTotal: Ref.IntRef,
    private val ratings: ArrayList<QuestionRequest>,
    private val consultationId: String
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        when (val result = value) {
            is Result.Success -> {
                if (ratingTotal.element > 0) {
                    // Integer division truncates, so a total of 14 over 4 ratings stores 3. A
                    // positive total implies at least one rating, so the size is never zero here.
                    val averageRatingScore = ratingTotal.element / ratings.size
                    PreferenceStore.putPreference(
                        "PREF_KEY_RATING_METHOD",
                        averageRatingScore
                    )
                    PreferenceStore.putPreference(
                        "PREF_KEY_READY_TO_REVIEW_METHOD",
                        true
                    )
                }
                viewModel.resetState()
                viewModel.exitEvents.postValue(Unit)
            }

            is Result.Error -> {
                viewModel.resetState()
                when (val exception = result.exception) {
                    is NetworkException.GatewayTimeOutException -> {
                        // Resubmit on gateway timeout until the retry limit is reached
                        if (viewModel.pendingCount < viewModel.pageCount) {
                            viewModel.submitComment(consultationId)
                            viewModel.pendingCount++
                        } else {
                            viewModel.messageEvents.postValue(exception.message)
                        }
                    }

                    else -> viewModel.messageEvents.postValue(exception.message)
                }
            }
            is Result.Progress -> Unit
        }
    }
}
