/*
 * Carries the screenshot URI together with the facial detection outcome and an optional failure
 * reason.
 */
package com.galvara.core.model.consultation.faceverification

import java.net.URI

data class FaceVerificationRequest(
    val imageUri: URI,
    val isForcedFacialDetection: Boolean,
    val isFacialDetectionSuccess: Boolean,
    val facialDetectionFailureReason: String?,
)
