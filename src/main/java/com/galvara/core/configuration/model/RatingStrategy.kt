/*
 * Turns doctor and session rating on or off and nests the app rating settings.
 */
package com.galvara.core.configuration.model

data class RatingStrategy(
    val enableDoctorRating: Boolean,
    val enableSessionRating: Boolean,
    val appRating: AppRating,
)
