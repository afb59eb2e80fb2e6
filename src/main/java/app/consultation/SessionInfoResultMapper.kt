/*
 * Maps each session-info response variant onto a Result of SessionInfo. The older success variant
 * already holds a SessionInfo and is passed through. The newer success variant is rebuilt from its
 * flat fields, but only after its channel and provider are checked. The older and newer not-found,
 * finished, not-ready and unauthorized variants map to the same SessionInfoException objects, so
 * callers handle one set of errors whichever format arrived.
 */
package app.consultation

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2 as Result
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.consultation.SessionChannel
import com.galvara.core.model.consultation.SessionInfo
import com.galvara.core.model.consultation.SessionInfoResponse
import com.galvara.core.model.consultation.StartType
import com.galvara.core.model.consultation.StartingType
import com.galvara.core.model.consultation.exception.SessionInfoException

class SessionInfoResultMapper constructor(json: JsonSerializer<*>) :
    AbstractPipeline<Any, Any?>(json) {

    override fun convertResponse(data: Any): Result<SessionInfo> =
        when (val response = data as SessionInfoResponse) {
            is SessionInfoResponse.SessionInfoSuccess -> Result.Success(response.sessionInfo)

            is SessionInfoResponse.SessionInfoConsultationNotFound -> Result.Failure(
                SessionInfoException.SessionInfoConsultationNotFoundException
            )

            is SessionInfoResponse.SessionInfoSessionIsFinished -> Result.Failure(
                SessionInfoException.SessionIsFinishedException
            )

            is SessionInfoResponse.SessionInfoSessionIsNotReady -> Result.Failure(
                SessionInfoException.SessionIsNotReadyException
            )

            is SessionInfoResponse.SessionInfoUnauthorized -> Result.Failure(
                SessionInfoException.UnauthorizedException
            )

            is SessionInfoResponse.NewSessionInfoSuccess -> {

                // The channel name from the response is matched case-insensitively
                val sessionChannel = ConsultationType.values().firstOrNull {
                    // The first ConsultationType whose type matches wins. If none matches, the
                    // return leaves convertResponse itself with a failure rather than just ending
                    // this branch.
                    it.type.equals(response.sessionChannel, true)
                } ?: return Result.Failure(
                    IllegalArgumentException("Unsupported session channel")
                )

                // Only the provider type Twilio is accepted, and unlike the channel it is compared
                // case-sensitively. Any other value fails before a SessionInfo is built.
                if (response.sessionInfo.type != "Twilio") {
                    return Result.Failure(IllegalArgumentException("Unsupported session provider"))
                }

                // The matched ConsultationType replaces the raw channel string. The two facial
                // verification flags are copied as they are.
                val sessionInfo = SessionInfo(
                    sessionChannel = SessionChannel(
                        type = sessionChannel,
                        sessionName = response.sessionInfo.sessionName,
                        sessionChatName = response.sessionInfo.sessionChatName,
                        sessionToken = response.sessionInfo.sessionToken,
                    ),
                    sessionStartTime = response.sessionStartTime,
                    sessionEndTime = response.sessionEndTime,
                    startingType = StartingType(
                        type = StartType.START_NOW
                    ),
                    isFacialVerified = response.isFacialVerified,
                    isRequiredPatientVerification = response.isRequiredPatientVerification
                )

                // Reached only after both checks pass; as the branch's last expression, it becomes
                // the value of the when.
                Result.Success(sessionInfo)
            }

            is SessionInfoResponse.NewSessionInfoConsultationNotFound -> Result.Failure(
                SessionInfoException.SessionInfoConsultationNotFoundException
            )

            is SessionInfoResponse.NewSessionInfoSessionIsFinished -> Result.Failure(
                SessionInfoException.SessionIsFinishedException
            )

            is SessionInfoResponse.NewSessionInfoSessionIsNotReady -> Result.Failure(
                SessionInfoException.SessionIsNotReadyException
            )

            is SessionInfoResponse.NewSessionInfoUnauthorized -> Result.Failure(
                SessionInfoException.UnauthorizedException
            )
        }
}
