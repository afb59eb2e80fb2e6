/*
 * Turns an API response into a Completable that, when subscribed, either wipes the local session
 * or fails with InvalidUserException. invoke wraps an AuthenticationSubscriber around the response
 * and captured state. The companion runOnSubscribe holds the steps. A null response counts as an
 * invalid user and any non-null one as success, which clears preferences and the database but
 * keeps the device id.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity
import com.dravatro.aktivocore.data.models.User
import com.dravatro.aktivocore.exceptions.InvalidUserException
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.workers.WorkUtils
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.runBlocking

/**
 * Holds the controller, the optional activity and the user, captured at construction for use when
 * the stream subscribes.
 */
internal class InvalidateUserMapper6(
        private val controller: AktivoManagerController,
        private val activity: Activity?,
        private val user: User
) : (ApiResponse<*>?) -> CompletableSource {

    override fun invoke(t: ApiResponse<*>?): CompletableSource {
        return Completable.create(AuthenticationSubscriber(t, controller, activity, user, 1))
    }

    companion object {
        fun runOnSubscribe(
                response: ApiResponse<*>?,
                controller: AktivoManagerController,
                activity: Activity?,
                user: User,
                emitter: CompletableEmitter) {
            // Only null is rejected; the response body and status are not inspected.
            if (response != null) {
                val googleFitConfigs = controller.getPersonalization().androidFilter.googleFitConfigs
                if (googleFitConfigs.isDisconnectOnLogout) {
                    // The disconnect runs on the io scheduler and is not awaited; its observer
                    // ignores completion and errors, so logout continues either way.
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
                // The device id is read before clear() and written back after it, so it is the one
                // stored value kept across the wipe.
                val deviceId = controller.localRepository.getDeviceId()
                controller.localRepository.clear()
                controller.localRepository.putDeviceId(deviceId)
                // runBlocking holds the subscribing thread until deleteAllData finishes, so
                // onComplete fires only after the database is emptied.
                runBlocking {
                    controller.databaseController.deleteAllData()
                }
                controller.stopExtraSensoryService()
                emitter.onComplete()
            } else {
                // For example, userId 42 gives the message "Invalid user id: 42", which is logged
                // and then wrapped with the same id.
                val throwable = Throwable(
                        "Invalid user id: ${user.userId}")
                controller.logElkErrorData(throwable.message!!)
                emitter.onError(InvalidUserException(throwable, user.userId))
            }
        }
    }

}
