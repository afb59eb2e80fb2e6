/*
 * Posts a request body to the _bulk path of the stored base URL with an ApiKey authorization
 * header. The result is a Completable that fails on a transport error or a non-2xx status.
 */
package com.dravatro.aktivoelk.data.repositories

import android.content.Context
import com.dravatro.aktivoelk.utils.constants.IntegerConstants
import io.reactivex.Completable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Sends log records to the log platform's bulk endpoint, at the base URL and with the API key the
 * log SDK stored.
 */
class ApiRepository(context: Context) {
    private val localRepository = LocalRepository(context)
    /**
     * callTimeout bounds the whole call, from connecting through reading the response.
     */
    private val client = OkHttpClient.Builder()
        .callTimeout(IntegerConstants.REQUEST_TIMEOUT, TimeUnit.SECONDS)
        .addInterceptor(backend.BackendRedirectInterceptor())
        .build()

    /**
     * Nothing is sent until subscription, and the call then blocks the subscribing thread, so the
     * caller picks the scheduler.
     */
    fun bulkUpload(requestBody: RequestBody): Completable = Completable.fromAction {
        // The base URL and key are read on each run, so the latest stored values apply. Trimming
        // slashes turns a base ending in "/" into ".../_bulk" with a single slash.
        val request = Request.Builder()
            .url(localRepository.elkBaseUrl.trimEnd('/') + "/_bulk")
            .header("Authorization", "ApiKey " + localRepository.elkApiKey)
            .post(requestBody)
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Log upload failed with HTTP ${response.code}")
        }
    }
}
