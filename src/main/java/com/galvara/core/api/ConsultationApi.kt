/*
 * Declares the Retrofit calls for a consultation from start to end: starting an appointment with
 * uploads, reserving a doctor, session info, face-verification upload, payment summaries, rating
 * and cancelling. Multipart calls carry files as MultipartBody.Part and text fields as RequestBody
 * parts. JSON calls post a request model, and the rest send only a path value. Several roles have
 * one call on an older host and one on a newer host, such as getSessionInfo and getNewSessionInfo.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.appointment.ReserveDoctorRequest
import com.galvara.core.model.consultation.FollowUpPaymentSummaryRequest
import com.galvara.core.model.consultation.RatingConsultationRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface ConsultationApi {
    @Multipart
    @POST("https://api.health-app.example/order/appointment/init")
    suspend fun initAppointment(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>,
        @Part allergies: List<@JvmSuppressWildcards MultipartBody.Part?>,
        @Part attachments: List<@JvmSuppressWildcards MultipartBody.Part?>,
    ): Response<JsonElement>

    /**
     * Form-encoded: the fields go out as appointmentNo, rating and comment in an
     * application/x-www-form-urlencoded body, with rating as its decimal text.
     */
    @FormUrlEncoded
    @PATCH("https://api.health-app.example/appointment/rating")
    suspend fun ratingConsultation(
        @Field("appointmentNo") appointmentNumber: String,
        @Field("rating") rating: Int,
        @Field("comment") comment: String,
    ): Response<JsonElement>

    @GET("https://consultation.api.prod.health-app.example/v1/session/patient/{id}")
    suspend fun getSessionInfo(
        @Path("id") bookingId: String,
    ): Response<JsonElement>

    @GET("https://consult.api.prod.health-app.example/v2/consultation/session-info/{id}")
    suspend fun getNewSessionInfo(
        @Path("id") bookingId: String,
    ): Response<JsonElement>

    /**
     * The three flag parts are prebuilt RequestBody values and are sent as given. The image part
     * must already hold its own name and file name.
     */
    @Multipart
    @POST("https://consultation.api.prod.health-app.example/v1/facial-detection/patient/{bookingId}")
    suspend fun uploadFaceVerificationImage(
        @Path("bookingId") bookingId: String,
        @Part image: MultipartBody.Part,
        @Part("forcedFacialDetection") isForcedFacialDetection: RequestBody,
        @Part("facialDetectionSuccess") isFacialDetectionSuccess: RequestBody,
        @Part("facialDetectionFailureReason") facialDetectionFailureReason: RequestBody,
    ): Response<JsonElement>

    @Multipart
    @POST("https://consult.api.prod.health-app.example/v2/consultation/facial-upload/{bookingId}")
    suspend fun uploadNewFaceVerificationImage(
        @Path("bookingId") bookingId: String,
        @Part image: MultipartBody.Part,
    ): Response<JsonElement>

    @POST("https://cobra.api.prod.health-app.example/api/consultations/v1/payment-summary/{refCode}")
    suspend fun getPaymentSummary(
        @Path("refCode") refCode: String,
    ): Response<JsonElement>

    @POST("https://butter-bear.api.prod.health-app.example/follow-up/v2/payment-summary")
    suspend fun getFollowUpPaymentSummaryV2(
        @Body request: FollowUpPaymentSummaryRequest,
    ): Response<JsonElement>

    /**
     * isSelfPaid=true is fixed in the URL, so every call sends it. The refCode argument fills the
     * followUpId segment.
     */
    @POST("https://cobra.api.prod.health-app.example/api/follow-up/v1/payment-summary/{followUpId}/confirm?isSelfPaid=true")
    suspend fun getFollowUpSelfPaymentSummary(
        @Path("followUpId") refCode: String,
    ): Response<JsonElement>

    @POST("https://cobra.api.prod.health-app.example/api/follow-up/v1/payment-summary/{bookingId}")
    suspend fun getFollowUpDueDatePaymentSummary(
        @Path("bookingId") refCode: String,
    ): Response<JsonElement>

    @POST("https://consult.api.prod.health-app.example/v1/follow-up/{followUpId}/confirm")
    suspend fun confirmFollowUp(
        @Path("followUpId") followUpId: String,
    ): Response<JsonElement>

    @POST("https://feedback.api.prod.health-app.example/v1/feedback/appointment")
    suspend fun submitRating(
        @Body request: RatingConsultationRequest,
    ): Response<JsonElement>

    @POST("https://consult.api.prod.health-app.example/v1/booking/{bookingId}/cancel")
    suspend fun cancelBooking(
        @Path("bookingId") bookingId: String,
    ): Response<JsonElement>

    @POST("https://butter-bear.api.prod.health-app.example/consultation/v2/reserve-doctor")
    suspend fun reserveDoctor(
        @Body request: ReserveDoctorRequest,
    ): Response<JsonElement>

    /**
     * This uses the same path as reserveDoctor but is sent as multipart. Each field goes as its
     * own named part, and every attachment in the list is added as a separate part.
     */
    @Multipart
    @POST("https://butter-bear.api.prod.health-app.example/consultation/v2/reserve-doctor")
    suspend fun reserveDoctorWithAttachments(
        @Part("doctorId") doctorId: RequestBody,
        @Part("bookingType") bookingType: RequestBody,
        @Part("consultationChannel") consultationChannel: RequestBody,
        @Part("timeSlotId") timeSlotId: RequestBody,
        @Part("patientIntake") patientIntake: RequestBody,
        @Part attachments: MutableList<MultipartBody.Part>,
    ): Response<JsonElement>
}
