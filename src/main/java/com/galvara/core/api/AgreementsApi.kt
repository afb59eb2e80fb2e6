/*
 * Declares the Retrofit calls for terms and privacy-policy agreements: fetching the ones that
 * apply, accepting them, and two older consent calls on a separate host. The accept calls post a
 * JSON AcceptAgreementRequest with a business-unit header. The legacy pair use a form field or a
 * query string instead. Each path is an absolute URL, which Retrofit uses in place of any base
 * URL.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.tnc.AcceptAgreementRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AgreementsApi {
    @POST("https://iam-tccman.api.prod.health-app.example/v1/terms/accept")
    suspend fun acceptTermAndCondition(
        @Header("TDH-SEC-IAM-BIZ-UNIT-ID") businessUnitId: Int,
        @Body request: AcceptAgreementRequest,
    ): Response<JsonElement>

    @POST("https://iam-tccman.api.prod.health-app.example/v1/privacypolicy/accept")
    suspend fun acceptPrivacyPolicy(
        @Header("TDH-SEC-IAM-BIZ-UNIT-ID") businessUnitId: Int,
        @Body request: AcceptAgreementRequest,
    ): Response<JsonElement>

    @GET("https://iam-tccman.api.prod.health-app.example/v1/agreements")
    suspend fun getAgreements(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
        @Header("TDH-SEC-IAM-BIZ-UNIT-ID") businessUnitId: Int,
    ): Response<JsonElement>

    @GET("https://iam-tccman.api.prod.health-app.example/v1/agreements/user")
    suspend fun getAgreementsByUser(
        @Header("TDH-SEC-IAM-BIZ-UNIT-ID") businessUnitId: Int,
    ): Response<JsonElement>

    @GET
    suspend fun getTermByUrl(
        @Url url: String,
    ): Response<ResponseBody>

    @POST("https://api.health-app.example/consent/")
    @FormUrlEncoded
    suspend fun acceptLegacyConsent(
        @Field("acceptedConsentIds") consentId: Int,
    ): Response<JsonElement>

    @GET("https://api.health-app.example/consent/v2/user/")
    suspend fun getLegacyConsent(
        @Query("types") types: String,
    ): Response<JsonElement>
}
