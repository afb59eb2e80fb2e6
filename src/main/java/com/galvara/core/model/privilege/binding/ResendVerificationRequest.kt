/*
 * Holds the same fields as ResendVerificationParam, but keeps the verification type as a plain
 * string.
 */
package com.galvara.core.model.privilege.binding

data class ResendVerificationRequest(
    val refCode: String,
    val verificationType: String,
    val privilegeId: Int
)
