/*
 * Gson-serialized rating request for a booking, carrying a comment and a list of per-question
 * feedback scores.
 */
package com.galvara.core.model.consultation

import com.google.gson.annotations.SerializedName

data class RatingConsultationRequest(
    @SerializedName("bookingId")
    var bookingId: String,
    @SerializedName("comment")
    var comment: String,
    @SerializedName("feedbackQuestions")
    var questions: List<QuestionRequest>
)
