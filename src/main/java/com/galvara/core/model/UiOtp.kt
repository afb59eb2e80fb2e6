/*
 * Wraps a single reference code string in an immutable data class.
 */
package com.galvara.core.model

data class UiOtp(
    val refCode: String,
)
