/*
 * Turns an ApiResponse into a Completable that finishes a user invalidation. A non-null response
 * clears the local repository, deletes the database data and stops the extra sensory service
 * before completing. A null response fails with InvalidUserException for the given user and logs
 * the message. The logic lives in the companion so it can be called with any emitter.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.User
import com.dravatro.aktivocore.exceptions.InvalidUserException
import com.dravatro.aktivocore.network.ApiResponse

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableSource

import kotlinx.coroutines.runBlocking

internal class InvalidationCompletableMapper(
    private val controller: AktivoManagerController,
    private val user: User
) : (ApiResponse<*>) -> CompletableSource {
    companion object {
        fun completeInvalidation(
            apiResponse: ApiResponse<*>?,
            controller: AktivoManagerController,
            user: User,
            emitter: CompletableEmitter
        ) {
            if (apiResponse != null) {
                controller.localRepository.clear()
                // runBlocking makes the suspending delete finish before the service stops and
                // completion is signalled.
                runBlocking {
                    controller.databaseController.deleteAllData()
                }
                controller.stopExtraSensoryService()
                emitter.onComplete()
            } else {
                val error = Throwable("Invalid user id: ${user.userId}")
                controller.logElkErrorData(error.message!!)
                emitter.onError(InvalidUserException(error, user.userId))
            }
        }
    }

    override fun invoke(apiResponse: ApiResponse<*>): CompletableSource =
        Completable.create { emitter ->
            completeInvalidation(apiResponse, controller, user, emitter)
        }
}
