/*
 * Refreshes auth tokens, and unlike the other calls it returns a plain Call, so it can be executed
 * synchronously outside a coroutine.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.auth.RefreshTokenRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenApi {

    @POST("https://iam-gatekeeper.api.prod.carebridge.example/authn/v1/token/refresh")
    fun refreshToken(
        @Body request: RefreshTokenRequest
    ): Call<JsonElement>

}
