/*
 * Pairs a KYC session id with its session URL as two required strings.
 */
package com.galvara.core.model.ekyc

data class EKYCPayload(val sessionId: String, val sessionUrl: String)
