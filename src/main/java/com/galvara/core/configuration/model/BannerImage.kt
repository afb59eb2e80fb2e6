/*
 * Holds one banner image string each for the en and th languages.
 */
package com.galvara.core.configuration.model

data class BannerImage(
    val en: String,
    val th: String
)
