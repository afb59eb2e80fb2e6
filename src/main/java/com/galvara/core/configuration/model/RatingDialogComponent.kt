/*
 * Holds the language, title, description and cover image text for a rating dialog.
 */
package com.galvara.core.configuration.model

data class RatingDialogComponent(
    val language: String,
    val title: String,
    val description: String,
    val imageCover: String,
)
