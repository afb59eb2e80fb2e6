/*
 * Downloads a file from a URL supplied on each call and returns the raw body.
 */
package com.weldalia.elrotra.network.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface FileUtilsApi {

    /**
     * An absolute URL is used as given, and a relative one resolves against the base URL.
     */
    @GET
    suspend fun downloadPDF(
        @Url url: String,
    ): Response<ResponseBody>
}
