/*
 * Suspend Retrofit calls that fetch banners, one banner's article, and pages of instant or
 * scheduled doctors. Each URL is absolute, which overrides any base URL, and each call returns the
 * raw JSON response for the caller to parse.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeApi {

    @GET("https://api.carebridge.example/banners/na")
    suspend fun getBanners(@Query("showOnPage") forPage: Int): Response<JsonElement>

    @GET("https://api.carebridge.example/banners/na/{bannerId}")
    suspend fun getArticle(@Path("bannerId") bannerId: Int): Response<JsonElement>

    @GET("https://api.carebridge.example/doctors/na/instant")
    suspend fun getInstantDoctor(@Query("page") page: Int, @Query("size") size: Int): Response<JsonElement>

    @GET("https://api.carebridge.example/doctors/na/scheduled")
    suspend fun getScheduledDoctor(@Query("page") page: Int, @Query("size") size: Int): Response<JsonElement>
}
