/*
 * Converts session-info JSON to and from the matching SessionInfoResponse subtype using Moshi. A
 * polymorphic factory reads the "__type" field and picks one of ten subtypes, five plain and five
 * NEW_ variants, each labelled by its SessionInfoResponse.ResponseType string. The builder is
 * first passed through addKotlinJsonAdapter. ConsultationTypeAdapter and StartTypeAdapter are then
 * added to the same builder before the SessionInfoResponse adapter is built.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import util.addKotlinJsonAdapter
import app.core.JsonSerializer

object SessionInfoResponseConverter : JsonSerializer<SessionInfoResponse>() {
    /**
     * This is a getter, so each read builds a new Moshi and a new adapter instead of caching one.
     * No default value is set on the factory, so a JSON object whose "__type" is missing or
     * matches none of the ten labels fails to parse. If two ResponseType entries share a label,
     * withSubtype throws when this getter runs, so every label must stay distinct.
     */
    override val adapter: JsonAdapter<SessionInfoResponse>
        get() = addKotlinJsonAdapter(
            Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(
                        SessionInfoResponse::class.java,
                        "__type"
                    )
                        .withSubtype(
                            SessionInfoResponse.SessionInfoSuccess::class.java,
                            SessionInfoResponse.ResponseType.SUCCESS.type
                        )
                        .withSubtype(
                            SessionInfoResponse.SessionInfoConsultationNotFound::class.java,
                            SessionInfoResponse.ResponseType.CONSULTATION_NOT_FOUND.type
                        )
                        .withSubtype(
                            SessionInfoResponse.SessionInfoSessionIsNotReady::class.java,
                            SessionInfoResponse.ResponseType.SESSION_IS_NOT_READY.type
                        )
                        .withSubtype(
                            SessionInfoResponse.SessionInfoUnauthorized::class.java,
                            SessionInfoResponse.ResponseType.UNAUTHORIZED.type
                        )
                        .withSubtype(
                            SessionInfoResponse.SessionInfoSessionIsFinished::class.java,
                            SessionInfoResponse.ResponseType.SESSION_IS_FINISHED.type
                        )
                        .withSubtype(
                            SessionInfoResponse.NewSessionInfoSuccess::class.java,
                            SessionInfoResponse.ResponseType.NEW_SUCCESS.type
                        )
                        .withSubtype(
                            SessionInfoResponse.NewSessionInfoConsultationNotFound::class.java,
                            SessionInfoResponse.ResponseType.NEW_CONSULTATION_NOT_FOUND.type
                        )
                        .withSubtype(
                            SessionInfoResponse.NewSessionInfoSessionIsNotReady::class.java,
                            SessionInfoResponse.ResponseType.NEW_SESSION_IS_NOT_READY.type
                        )
                        .withSubtype(
                            SessionInfoResponse.NewSessionInfoUnauthorized::class.java,
                            SessionInfoResponse.ResponseType.NEW_UNAUTHORIZED.type
                        )
                        .withSubtype(
                            SessionInfoResponse.NewSessionInfoSessionIsFinished::class.java,
                            SessionInfoResponse.ResponseType.NEW_SESSION_IS_FINISHED.type
                        )
                )
        )
            .add(ConsultationTypeAdapter)
            .add(StartTypeAdapter)
            .build()
            .adapter(SessionInfoResponse::class.java)
}
