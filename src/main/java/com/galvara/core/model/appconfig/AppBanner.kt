/*
 * Holds one banner's image and action URLs and its analytics label, keyed by id.
 */
package com.galvara.core.model.appconfig

data class AppBanner(
    val id: String,
    val imageUrl: String,
    val actionUrl: String,
    val analyticsLabel: String,
)
