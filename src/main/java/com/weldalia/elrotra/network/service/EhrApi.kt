/*
 * Retrofit interface for health-record calls: lab results, body analyzer lists, details and saves,
 * and the record menu. Each method suspends and returns the raw Response, so callers must check
 * the status code and the possibly null body themselves. Each Biz method shares its path and
 * response type with its plain twin.
 */
package com.weldalia.elrotra.network.service

import com.google.gson.JsonObject
import com.weldalia.elrotra.model.ehr.GetGarraNorDetailsResponse
import com.weldalia.elrotra.model.ehr.GetGarraNorListResponseModel
import com.weldalia.elrotra.model.ehr.GetLabResultListResponseModel
import com.weldalia.elrotra.model.ehr.GetPatientEhrMenuResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface EhrApi {

    @GET("/ehr/labresults")
    suspend fun getLabResultList(): Response<GetLabResultListResponseModel>

    @GET("/ehr/labresults")
    suspend fun getBizLabResultList(): Response<GetLabResultListResponseModel>

    @GET("/ehr/bodyAnalyzers")
    suspend fun getGarraNorList(): Response<GetGarraNorListResponseModel>

    @GET("/ehr/bodyAnalyzers")
    suspend fun getBizGarraNorList(): Response<GetGarraNorListResponseModel>

    /**
     * garraNorId is URL-encoded into the path, so any slash in it is escaped.
     */
    @GET("/ehr/bodyAnalyzers/{garraNorId}")
    suspend fun getGarraNorDetails(
        @Path("garraNorId") garraNorId: String
    ): Response<GetGarraNorDetailsResponse>

    /**
     * The same path encoding as getGarraNorDetails applies to garraNorId here.
     */
    @GET("/ehr/bodyAnalyzers/{garraNorId}")
    suspend fun getBizGarraNorDetails(
        @Path("garraNorId") garraNorId: String
    ): Response<GetGarraNorDetailsResponse>

    /**
     * The whole payload travels as a single form field named garraNorData.
     */
    @FormUrlEncoded
    @POST("/ehr/bodyAnalyzers")
    suspend fun saveBodyAnalyzers(
        @Field("garraNorData") garraNorData: String
    ): Response<JsonObject>

    /**
     * Unlike saveBodyAnalyzers, this sends the object as a JSON request body through the
     * configured converter rather than as a form field.
     */
    @POST("/ehr/bodyAnalyzers")
    suspend fun saveBodyAnalyzersJson(
        @Body body: JsonObject
    ): Response<JsonObject>

    @POST("/ehr/bodyAnalyzers")
    suspend fun saveBizBodyAnalyzersJson(
        @Body body: JsonObject
    ): Response<JsonObject>

    @GET("/ehr/healthRecordMenus")
    suspend fun  getPatientEhrMenu(): Response<GetPatientEhrMenuResponseModel>
}
