/*
 * Two suspend calls to the auth host: one resets the incorrect PIN count and the other deletes the
 * account. Neither sends parameters or a body.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.POST

interface TestApi {
    @POST("https://iam-gatekeeper.api.prod.carebridge.example/user/v1/pin/internal-reset")
    suspend fun resetIncorrectPinCount(): Response<JsonElement>

    @DELETE("https://iam-gatekeeper.api.prod.carebridge.example/v1/account")
    suspend fun deleteAccount(): Response<JsonElement>
}
