/*
 * Builds and sends the rating request for one consultation. Application answers and doctor ratings
 * are gathered into one QuestionRequest list, each tagged with its group id, while their scores
 * are summed. The use case's result flow is then collected by RatingSubmissionCollector, which
 * receives the same list and running total.
 */
package app.consultation.ui2

import app.consultation.RatingConsultationParams
import com.galvara.core.model.consultation.GroupQuestionId
import com.galvara.core.model.consultation.QuestionRequest
import com.galvara.core.model.consultation.RatingConsultationRequest
import kotlin.jvm.internal.Ref

suspend fun PostRatingViewModel.submitRatings(consultationId: String) {
    val ratings = arrayListOf<QuestionRequest>()
    // IntRef lets the forEach lambdas change the total and lets the collector share it.
    val ratingTotal = Ref.IntRef()
    // A null selectedAnswers or rating value adds no entries and nothing to the total.
    selectedAnswers.value?.forEach {
        ratings.add(
            QuestionRequest(
                groupId = GroupQuestionId.APPLICATION.type,
                questionId = it.questionId,
                rating = it.rating
            )
        )
        ratingTotal.element += it.rating
    }
    rating.value?.forEach {
        ratings.add(
            QuestionRequest(
                groupId = GroupQuestionId.DOCTOR.type,
                questionId = it.questionId,
                rating = it.rating
            )
        )
        ratingTotal.element += it.rating
    }
    val request = RatingConsultationRequest(
        consultationNumber = if (consultationDataModel.appointmentNumber != "") {
            consultationDataModel.appointmentNumber
        } else {
            ""
        },
        consultationId = consultationId,
        ratings = ratings
    )
    ratingConsultationUseCase.execute(
        param = RatingConsultationParams(request)
    ).collect(
        RatingSubmissionCollector(
            viewModel = this,
            ratingTotal = ratingTotal,
            ratings = ratings,
            consultationId = consultationId
        )
    )
}
