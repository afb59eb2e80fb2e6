/*
 * Gathers the checkout and payment calls: booking an instant consultation, listing, adding and
 * removing saved payment channels, fetching delivery options and addresses, checking insurance and
 * employee-benefit eligibility, verifying checkout info, paying, and polling for an asynchronous
 * payment result. The endpoints span several hosts, and each is written as an absolute URL that
 * overrides the client's base URL. The address and payment-channel listings both take the
 * payment-summary token as the psToken query. Every call is a suspend function returning the raw
 * JSON Response, so HTTP errors come back as unsuccessful responses.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.payment.AddChannelRequest
import com.galvara.core.model.payment.BookInstantAppointmentRequest
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityRequest
import com.galvara.core.model.payment.CheckInsuranceEligibilityRequest
import com.galvara.core.model.payment.DeleteCardRequest
import com.galvara.core.model.payment.DeliveryOptionsRequest
import com.galvara.core.model.payment.PayRequest
import com.galvara.core.model.payment.PaymentSectionType
import com.galvara.core.model.payment.PollPaymentRequest
import com.galvara.core.model.payment.VerifyCheckoutInfoRequest
import com.galvara.core.model.payment.campaign.CheckCoverageOfLocationCampaignRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PaymentApi {

    @POST("https://cobra.api.prod.carebridge.example/api/consultations/v1/instant/book")
    suspend fun bookInstantAppointment(@Body bookInstantAppointmentRequest: BookInstantAppointmentRequest): Response<JsonElement>

    /**
     * Removing and adding a channel send the business-unit id in a plain "bizUnitId" header, not
     * the prefixed header names used by the activity and cart calls.
     */
    @POST("https://payment-channel.api.prod.carebridge.example/manage/channel/remove")
    suspend fun deleteCard(@Body request: DeleteCardRequest, @Header("bizUnitId") bizUnitId: Int): Response<JsonElement>

    @POST("https://payment-channel.api.prod.carebridge.example/manage/channel/add")
    suspend fun addChannel(@Body request: AddChannelRequest, @Header("bizUnitId") bizUnitId: Int): Response<JsonElement>

    @POST("https://elnino.api.prod.carebridge.example/elnino/delivery/v1/options")
    suspend fun getDeliveryServiceList(@Body request: DeliveryOptionsRequest): Response<JsonElement>

    /**
     * Versions 1 and 2 of the insurance eligibility check take the same request type and differ
     * only in the path, so either can be called with one request object.
     */
    @POST("https://eligibility-man.api.prod.carebridge.example/eligibility/v1/check")
    suspend fun checkInsuranceEligibility(@Body request: CheckInsuranceEligibilityRequest): Response<JsonElement>

    @POST("https://eligibility-man.api.prod.carebridge.example/eligibility/v2/check")
    suspend fun checkInsuranceEligibilityV2(@Body request: CheckInsuranceEligibilityRequest): Response<JsonElement>

    @POST("https://packages-eligibility.api.prod.carebridge.example/eligibility/v1/check")
    suspend fun checkEmployeeBenefitEligibility(@Body request: CheckEmployeeBenefitEligibilityRequest): Response<JsonElement>

    @POST("https://elnino.api.prod.carebridge.example/elnino/checkout/v1/verify-info")
    suspend fun verifyCheckoutInfo(@Body request: VerifyCheckoutInfoRequest): Response<JsonElement>

    @GET("https://delivery-seal.api.prod.carebridge.example/seal/v1/get-address")
    suspend fun getDeliveryAddressList(@Query("psToken") paymentSummaryToken: String): Response<JsonElement>

    @GET("https://payment-channel.api.prod.carebridge.example/payment/customer/channels")
    suspend fun getPaymentChannels(@Query("psToken") paymentSummaryToken: String): Response<JsonElement>

    /**
     * Retrofit converts the sectionType enum to a string for the query, using toString when no
     * converter handles it.
     */
    @GET("https://payment-channel.api.prod.carebridge.example/manage/customer/channels")
    suspend fun getManageCardLists(@Query("sectionType") sectionType: PaymentSectionType,  @Header("bizUnitId") bizUnitId: Int): Response<JsonElement>

    @POST("https://elnino.api.prod.carebridge.example/elnino/checkout/v1/payment")
    suspend fun pay(@Body payload: PayRequest): Response<JsonElement>

    @POST("https://payment-async-response.api.prod.carebridge.example/async/v1/poll")
    suspend fun pollPayment(@Body pollPromptPayRequest: PollPaymentRequest): Response<JsonElement>

    @POST
    suspend fun getCoverageAmountOfLocationCampaign(
        @Url url: String,
        @Body request: CheckCoverageOfLocationCampaignRequest
    ): Response<JsonElement>
}
