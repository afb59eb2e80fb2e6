/*
 * Retrofit interface that posts a PIN check as URL-encoded form fields.
 */
package com.weldalia.elrotra.network.service

import com.weldalia.elrotra.model.passcode.VerifyPasscodeResponseModel
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthenticationApi {

    /**
     * Each map entry becomes one form field, with its value sent through toString.
     */
    @FormUrlEncoded
    @POST("/account/pin")
    suspend fun checkPin(
        @FieldMap params : Map<String, @JvmSuppressWildcards Any>
    ): Response<VerifyPasscodeResponseModel>

}
