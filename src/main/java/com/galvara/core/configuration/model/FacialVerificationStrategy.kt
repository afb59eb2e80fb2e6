/*
 * Immutable settings holding a bypass flag, an Int timeout, a Double capture delay and an accepted
 * boundary factor.
 */
package com.galvara.core.configuration.model

data class FacialVerificationStrategy(
    val isByPass: Boolean,
    val timeOut: Int,
    val captureDelay: Double,
    val acceptedBoundaryFactor: AcceptedBoundaryFactor,
)
