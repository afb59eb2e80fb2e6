/*
 * Groups a started session's channel, start and end times, starting type and verification flags;
 * patient verification defaults to required.
 */
package com.galvara.core.model.consultation

data class SessionInfo(val sessionChannel: SessionChannel,
                       val sessionStartTime: Double,
                       val sessionEndTime: Double,
                       val startingType: StartingType,
                       val isFacialVerified: Boolean,
                       val isRequiredPatientVerification: Boolean = true
)
