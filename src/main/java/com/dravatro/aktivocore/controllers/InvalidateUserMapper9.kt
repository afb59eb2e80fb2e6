/*
 * Maps an API response to a Completable that clears the signed-in user's local data, or fails when
 * the response is null. It takes no User and reads the user id from the local repository instead.
 * invoke builds the Completable with a lambda that calls runOnSubscribe with the emitter at
 * subscription time.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity
import com.dravatro.aktivocore.exceptions.InvalidUserException
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.workers.WorkUtils
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.runBlocking

internal class InvalidateUserMapper9(
        private val controller: AktivoManagerController,
        private val activity: Activity?
) : (ApiResponse<*>?) -> CompletableSource {

    override fun invoke(response: ApiResponse<*>?): CompletableSource {
        return Completable.create { emitter -> runOnSubscribe(response, controller, activity, emitter) }
    }

    companion object {
        fun runOnSubscribe(
                response: ApiResponse<*>?,
                controller: AktivoManagerController,
                activity: Activity?,
                emitter: CompletableEmitter) {
            // This branch returns before anything is cleared, so getUserId() still yields the
            // stored id for both the message and the exception.
            if (response == null) {

                val throwable = Throwable(
                        "Invalid user id: ${controller.localRepository.getUserId()}"
                )

                controller.logElkErrorData(throwable.message!!)
                emitter.onError(
                        InvalidUserException(throwable,
                                controller.localRepository.getUserId())
                )
                return
            }

            val googleFitConfigs = controller.getPersonalization().androidFilter.googleFitConfigs
            if (googleFitConfigs.isDisconnectOnLogout) {
                // The disconnect is subscribed on io and not awaited, and its empty observer drops
                // any error, so the cleanup below runs regardless.
                controller.disconnectGoogleFit(activity)
                        .subscribeOn(controller.appSchedulerProvider.io())
                        .observeOn(controller.appSchedulerProvider.io())
                        .subscribe(object : CompletableObserver {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onComplete() {

                            }

                            override fun onError(e: Throwable) {

                            }
                        })
            }
            WorkUtils.syncEvents(activity)
            // Kept across clear() by reading it first and restoring it right after.
            val deviceId = controller.localRepository.getDeviceId()
            controller.localRepository.clear()
            controller.localRepository.putDeviceId(deviceId)
            // The service is stopped before the blocking database delete, and the emitter
            // completes only once runBlocking returns.
            controller.stopExtraSensoryService()
            runBlocking {
                controller.databaseController.deleteAllData()
            }
            emitter.onComplete()
        }
    }
}
