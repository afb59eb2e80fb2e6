/*
 * Pairs an OTP session ID with the phone number it validated.
 */
package com.galvara.core.model.auth

data class PhoneOTPSession(
    val sessionId: String,
    val validatedPhoneNumber: String
)
