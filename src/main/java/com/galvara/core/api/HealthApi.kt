/*
 * Declares Retrofit calls for the user's allergy list and for fit programs, their subscriptions,
 * the authAktivo call and an order reference code. The two allergy calls use the same allergies
 * path on two different hosts and take no arguments.
 */
package com.galvara.core.api

import com.galvara.core.model.fit.GetRefCodeRequest
import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface HealthApi {
    @GET("https://api.health-app.example/ehr/allergies")
    suspend fun getUserAllergies(): Response<JsonElement>

    @GET("https://ehr.api.prod.health-app.example/ehr/allergies")
    suspend fun getBizUserAllergies(): Response<JsonElement>

    /**
     * Fit programs. The bodies are decoded by the GetPrograms*, GetProgramDetail, AuthAktivo and
     * GetRefCode response converters.
     */
    @GET("https://api.health-app.example/fit/programs")
    suspend fun getPrograms(): Response<JsonElement>

    /**
     * The programId argument fills the path segment here and in getProgramDetail. getProgramSubs,
     * by contrast, asks for subscriptions with no program id.
     */
    @GET("https://api.health-app.example/fit/programs/{programId}/subscriptions")
    suspend fun getMyPrograms(@Path("programId") programId: String): Response<JsonElement>

    @GET("https://api.health-app.example/fit/programs/{programId}")
    suspend fun getProgramDetail(@Path("programId") programId: String): Response<JsonElement>

    @GET("https://api.health-app.example/fit/subscriptions")
    suspend fun getProgramSubs(): Response<JsonElement>

    @POST("https://api.health-app.example/fit/aktivo/auth")
    suspend fun authAktivo(): Response<JsonElement>

    @POST("https://api.health-app.example/fit/order-ref-code")
    suspend fun getOrderRefCode(@Body body: GetRefCodeRequest): Response<JsonElement>
}
