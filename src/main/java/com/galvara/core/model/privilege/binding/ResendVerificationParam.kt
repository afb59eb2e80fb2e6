/*
 * Carries the reference code, the enum verification type and the privilege id used to resend a
 * verification.
 */
package com.galvara.core.model.privilege.binding

data class ResendVerificationParam(
    val refCode: String,
    val verificationType: VerificationType,
    val privilegeId: Int
)
