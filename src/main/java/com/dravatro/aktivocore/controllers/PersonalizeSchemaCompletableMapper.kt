/*
 * Maps a fetched PersonalizeSchema to a Completable that stores its personalizations only when the
 * schema's member id equals the stored user id. On a match, the mapped personalizations are
 * serialized to JSON with the shared Gson and saved. On a mismatch, a soft logout starts and the
 * Completable fails with InvalidUserException carrying the stored id.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.schemas.personalize.PersonalizeSchema
import com.dravatro.aktivocore.exceptions.InvalidUserException
import com.dravatro.aktivocore.utils.GsonFactory

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableSource

internal class PersonalizeSchemaCompletableMapper(
    private val controller: AktivoManagerController
) : (PersonalizeSchema) -> CompletableSource {
    companion object {
        fun emitPersonalizations(
            personalizeSchema: PersonalizeSchema,
            controller: AktivoManagerController,
            emitter: CompletableEmitter
        ) {
            // With a disposed emitter the schema is dropped without storing, logging out or
            // signalling.
            if (!emitter.isDisposed) {
                // Personalizations are only stored when they belong to the logged-in user
                if (personalizeSchema.feedbackDataSchema?.memberId == controller.localRepository.getUserId()) {
                    controller.localRepository.putPersonalizations(
                        GsonFactory.getGson().toJson(
                            controller.configMappingUtils.mapPersonalizations(
                                personalizeSchema.personalizations
                            )
                        )
                    )
                    emitter.onComplete()
                } else {
                    // The id is read before initiateSoftLogout runs, so the exception carries the
                    // id as it was before logout.
                    val id = controller.localRepository.getUserId()
                    controller.initiateSoftLogout()
                    emitter.onError(InvalidUserException(Throwable("Invalid user id: $id"), id))
                }
            }
        }
    }

    override fun invoke(personalizeSchema: PersonalizeSchema): CompletableSource =
        Completable.create { emitter -> emitPersonalizations(personalizeSchema, controller, emitter) }
}
