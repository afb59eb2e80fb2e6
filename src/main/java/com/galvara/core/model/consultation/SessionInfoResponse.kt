/*
 * Models the outcomes of a session-info request as a sealed hierarchy in which the "__type" value
 * names each case. Every subclass passes a fixed ResponseType to the base, so the label travels
 * with the object. Only the two success cases carry data.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.Json

sealed class SessionInfoResponse(
        @Json(name = "__type") val responseType: ResponseType
) {


    /**
     * Each constant holds its wire label. The first five use the GetPatientSessionInfo prefix and
     * the rest use the GetSessionInfoResult prefix, with one constant for each outcome in each
     * group.
     */
    enum class ResponseType(val type: String) {
        SUCCESS("GetPatientSessionInfo.SessionInfo"),
        CONSULTATION_NOT_FOUND("GetPatientSessionInfo.SessionNotFound"),
        SESSION_IS_NOT_READY("GetPatientSessionInfo.SessionIsNotReady"),
        UNAUTHORIZED("GetPatientSessionInfo.Unauthorized"),
        SESSION_IS_FINISHED("GetPatientSessionInfo.SessionIsFinished"),

        NEW_SUCCESS("GetSessionInfoResult.SessionReady"),
        NEW_CONSULTATION_NOT_FOUND("GetSessionInfoResult.SessionNotFound"),
        NEW_SESSION_IS_NOT_READY("GetSessionInfoResult.SessionNotReady"),
        NEW_UNAUTHORIZED("GetSessionInfoResult.Unauthorized"),
        NEW_SESSION_IS_FINISHED("GetSessionInfoResult.SessionFinished"),
    }

    data class SessionInfoSuccess(val sessionInfo: SessionInfo) : SessionInfoResponse(ResponseType.SUCCESS)
    /**
     * Unlike SessionInfo, this case keeps the channel as a plain string and holds its own times
     * and verification flags, with no default.
     */
    data class NewSessionInfoSuccess(val sessionInfo: TwilioSessionInfo,
                                     val sessionStartTime: Double,
                                     val sessionEndTime: Double,
                                     val isFacialVerified: Boolean,
                                     val isRequiredPatientVerification: Boolean,
                                     val sessionChannel: String) : SessionInfoResponse(ResponseType.NEW_SUCCESS)
    /**
     * The failure cases are plain classes with no fields, so two instances are equal only when
     * they are the same object.
     */
    class SessionInfoConsultationNotFound : SessionInfoResponse(ResponseType.CONSULTATION_NOT_FOUND)
    class NewSessionInfoConsultationNotFound : SessionInfoResponse(ResponseType.NEW_CONSULTATION_NOT_FOUND)
    class SessionInfoSessionIsFinished : SessionInfoResponse(ResponseType.SESSION_IS_FINISHED)
    class NewSessionInfoSessionIsFinished : SessionInfoResponse(ResponseType.NEW_SESSION_IS_FINISHED)
    class SessionInfoSessionIsNotReady : SessionInfoResponse(ResponseType.SESSION_IS_NOT_READY)
    class NewSessionInfoSessionIsNotReady : SessionInfoResponse(ResponseType.NEW_SESSION_IS_NOT_READY)
    class SessionInfoUnauthorized : SessionInfoResponse(ResponseType.UNAUTHORIZED)
    class NewSessionInfoUnauthorized : SessionInfoResponse(ResponseType.NEW_UNAUTHORIZED)
}
