/*
 * Keeps the user's timezone on the server in step with the device's default timezone.
 * updateUserTimeZone compares the locally saved zone with TimeZone.getDefault(). Only when the two
 * differ and a user ID exists does it send a body built by createRequestBodyForUpdateTimezone to
 * the API. On a response it stores the current zone locally, so later calls find no difference and
 * skip the request. Each outcome handled here ends the returned Single with either true or an
 * InvalidQueryException.
 */
package com.dravatro.aktivocore.controllers

import android.content.Context
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository
import com.dravatro.aktivocore.exceptions.InvalidQueryException
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.TimeZone

/**
 * These keys give the request body the shape {data: {timezone: zone ID}}.
 */
private const val KEY_DATA = "data"
private const val KEY_TIME_ZONE = "timezone"

class UserTimeZoneController(
    val context: Context,
    val aktivoApiRepository: AktivoApiRepository
) : BaseController(context) {

    private val appSchedulerProvider = AppSchedulerProvider()

    /**
     * create the request body for update time zone
     */
    private fun createRequestBodyForUpdateTimezone(): HashMap<String, Any> {
        val updatedTimezone = TimeZone.getDefault().id
        val savedTimeZone = this.savedTimeZone
        return HashMap<String, Any>().apply {
            // If the zones match, the map stays empty. updateUserTimeZone calls this only after
            // finding them different, so on that path the map carries the new zone.
            if (updatedTimezone != savedTimeZone) {
                put(KEY_DATA, HashMap<String, String>().apply {
                    put(KEY_TIME_ZONE, updatedTimezone)
                })
            }
        }
    }

    /**
     * User's saved timezone
     */
    internal val savedTimeZone: String
        get() = localRepository.getUserTimeZone()

    /**
     * @return true if the current system timezone is different from the user's saved timezone
     */
    private fun isSavedTimeZoneDifferentFromCurrentTimeZone() =
        savedTimeZone != TimeZone.getDefault().id

    /**
     * Both guards and the request body are evaluated when this method is called, not when the
     * Single is subscribed; the network call itself starts only on subscription.
     */
    fun updateUserTimeZone(): Single<Boolean> {
        // A missing user ID counts as success with true, so callers can't tell a skipped update
        // from a real one by the emitted value.
        if (localRepository.getUserId().isEmpty()) {
            return Single.create {
                logElkErrorData("User id is empty, so not updating timezone")
                it.onSuccess(true)
            }
        }
        if (!isSavedTimeZoneDifferentFromCurrentTimeZone()) {
            return Single.create {
                logElkErrorData("User current timezone is same as saved timezone, so not updating, user's current timezone: $savedTimeZone")
                it.onSuccess(true)
            }
        }
        val requestBody = createRequestBodyForUpdateTimezone()
        return Single.create {
            // subscribeOn and observeOn both use the provider's io scheduler, so the callbacks
            // below, including the local write, run there and not on the caller's thread.
            aktivoApiRepository.updateUserTimeZone(localRepository.getUserId(), requestBody)
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(object : SingleObserver<ApiResponse<*>> {
                    override fun onSubscribe(d: Disposable) { }

                    override fun onSuccess(response: ApiResponse<*>) {
                        val resultObject = response.data
                        // The new zone is saved whenever the server responds, even when data is
                        // null and the Single then errors, so a later call will see matching zones
                        // and skip the request.
                        localRepository.putUserTimeZone(dateTimeUtilities.getCurrentTimeZone())
                        if (resultObject != null) {
                            // savedTimeZone is read after the write above, so this log shows the
                            // newly stored zone.
                            logElkErrorData("User timezone updated successfully, user's current timezone: $savedTimeZone")
                            it.onSuccess(true)
                        } else {
                            it.onError(
                                InvalidQueryException(
                                    Throwable("Error update user time zone"),
                                    10000,
                                    "Error update user profile"
                                )
                            )
                        }
                    }

                    // Any network or server error is replaced by the same InvalidQueryException
                    // with code 10000. The original throwable is not passed on, and nothing is
                    // saved locally.
                    override fun onError(e: Throwable) {
                        it.onError(
                            InvalidQueryException(
                                Throwable("Error update user time zone"),
                                10000,
                                "Error update user profile"
                            )
                        )
                    }
                })
        }
    }

}
