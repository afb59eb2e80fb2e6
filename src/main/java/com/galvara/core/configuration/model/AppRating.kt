/*
 * Pairs a minimum average rating to display with the rating dialog components.
 */
package com.galvara.core.configuration.model

data class AppRating(
    val minimumAverageRatingToDisplay: Int,
    val components: List<RatingDialogComponent>
)
