/*
 * Declares the Retrofit calls for consents: listing those in a consent group, reading a consent's
 * description and the user's detail, and recording acceptance or rejection. The two list calls
 * take the same tenant, business-unit and group arguments and differ only in the /user ending of
 * the path. Accept, reject and the combined action call each post their own JSON request model and
 * send no headers.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.consent.AcceptConsentRequest
import com.galvara.core.model.consent.AcceptOrRejectConsentRequest
import com.galvara.core.model.consent.RejectConsentRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ConsentApi {
    @GET("https://iam-tccman.api.prod.health-app.example/v1/consents")
    suspend fun getConsentList(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
        @Header("TDH-SEC-IAM-BIZ-UNIT-ID") businessUnitId: Int,
        @Query("consentGroupId") consentGroupId: Int,
    ): Response<JsonElement>

    @GET("https://iam-tccman.api.prod.health-app.example/v1/consents/user")
    suspend fun getConsentListUser(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
        @Header("TDH-SEC-IAM-BIZ-UNIT-ID") businessUnitId: Int,
        @Query("consentGroupId") consentGroupId: Int,
    ): Response<JsonElement>

    /**
     * The whole URL comes from the argument. The ResponseBody result skips the Gson converter, so
     * it arrives unparsed and the caller must close it.
     */
    @GET
    suspend fun getDescConsentByUrl(
        @Url url: String,
    ): Response<ResponseBody>

    @POST("https://iam-tccman.api.prod.health-app.example/v1/consent/accept")
    suspend fun acceptConsent(
        @Body request: AcceptConsentRequest,
    ): Response<JsonElement>

    @POST("https://iam-tccman.api.prod.health-app.example/v1/consent/reject")
    suspend fun rejectConsent(
        @Body request: RejectConsentRequest,
    ): Response<JsonElement>

    @POST("https://iam-tccman.api.prod.health-app.example/v1/consents/action")
    suspend fun acceptOrRejectConsent(
        @Body request: AcceptOrRejectConsentRequest,
    ): Response<JsonElement>

    @GET("https://iam-tccman.api.prod.health-app.example/v1/consent/user")
    suspend fun getConsentDetailUser(
        @Query("consentId") consentId: Int,
    ): Response<JsonElement>
}
