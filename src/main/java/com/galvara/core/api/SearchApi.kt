/*
 * Doctor search calls: popular keywords, autocomplete suggestions, an offset-paged doctor search
 * with its criteria in the body, and a token-paged discovery search within a pool. All are suspend
 * functions returning raw JSON.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.search.SearchRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchApi {

    @GET("https://doctor-search.api.prod.carebridge.example/v1/popular-keyword")
    suspend fun getPopularSearchKeywords(): Response<JsonElement>

    @GET("https://doctor-search.api.prod.carebridge.example/v1/search/auto-complete")
    suspend fun getSearchSuggestion(@Query("keyword") keyword: String): Response<JsonElement>

    @POST("https://doctor-search.api.prod.carebridge.example/v1/search/doctors")
    suspend fun searchDoctors(
        @Body request: SearchRequest,
        @Query("pageSize") pageSize: Int,
        @Query("offset") offset: Int
    ): Response<JsonElement>

    /**
     * pageToken is a non-null String, so it is always sent, and even a first request must pass
     * some value for it.
     */
    @GET("https://walrus.api.prod.carebridge.example/doctor-discovery/v1/doctors/search")
    suspend fun searchDoctorDiscovery(
        @Query("poolId") poolId: String,
        @Query("pageSize") pageSize: Int,
        @Query("q") query: String,
        @Query("pageToken") pageToken: String
    ): Response<JsonElement>

}
