/*
 * Keyword value tagged with a locale, the same shape as Label but a separate type.
 */
package com.galvara.core.configuration.model

data class KeywordConfig(
    val locale: String,
    val value: String,
)
