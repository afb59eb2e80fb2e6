/*
 * Holds one article's text, optional hero image and publish time, and its analytics label.
 */
package com.galvara.core.model.appconfig

data class AppArticle(
    val id: String,
    val title: String,
    val body: String,
    val heroImageUrl: String?,
    val publishedAtMillis: Long?,
    val analyticsLabel: String,
)
