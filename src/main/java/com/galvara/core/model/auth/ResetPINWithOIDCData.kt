package com.galvara.core.model.auth

/**
 * Data class for reset PIN with OIDC
 */
data class ResetPINWithOIDCData(
    val maskedEmail: String,
    val expiredInMinute: Int
)
