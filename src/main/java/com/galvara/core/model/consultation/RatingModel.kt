/*
 * Holds one answer: a rating given to a question at a position.
 */
package com.galvara.core.model.consultation

data class RatingModel(
        var position: Int,
        var questionId: Int,
        var rating: Int
)
