/*
 * Localized text entry; a list of these is resolved to one string by getWithLocale.
 */
package com.galvara.core.configuration.model

data class Label(
    val locale: String,
    val value: String,
)
