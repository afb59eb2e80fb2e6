package com.galvara.core.model.consultation

import com.google.gson.annotations.SerializedName

/**
 * This belongs to RatingConsultationRequest request
 * */
data class QuestionRequest (
    @SerializedName("questionGroupId")
    var questionGroupId: Int,
    @SerializedName("questionId")
    var questionId: Int,
    @SerializedName("feedbackScore")
    var score: Int
)
