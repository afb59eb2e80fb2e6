package com.galvara.core.api

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.GET

interface HealthApi {
    /**
     * getBizUserAllergies requests the same path on a different host.
     */
    @GET("https://api.health-app.example/ehr/allergies")
    suspend fun getUserAllergies(): Response<JsonElement>

    @GET("https://ehr.api.prod.health-app.example/ehr/allergies")
    suspend fun getBizUserAllergies(): Response<JsonElement>
}
