/*
 * Pairs a locale string with a text value; data-class equality compares both fields.
 */
package com.galvara.core.configuration.model

data class FieldLabel(
    val locale: String,
    val value: String,
)
