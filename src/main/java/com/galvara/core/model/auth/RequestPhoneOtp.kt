/*
 * Holds a token with its reference code, with no serialization annotations.
 */
package com.galvara.core.model.auth

data class RequestPhoneOtp(
    val token: String,
    val refCode: String,
)
