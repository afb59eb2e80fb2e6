/*
 * Fetches a prescription's payment summary by ref code and confirms it with a request body. The
 * fetch is a POST that carries no body, with the ref code in the path.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.prescription.ConfirmPrescriptionPaymentSummaryRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PrescriptionApi {
    @POST("https://cobra.api.prod.carebridge.example/api/prescriptions/v1/payment-summary/{refCode}")
    suspend fun getPaymentSummary(@Path("refCode") refCode: String): Response<JsonElement>

    @POST("https://butter-bear.api.prod.carebridge.example/prescription/v2/payment-summary/confirm")
    suspend fun confirmPaymentSummary(@Body request: ConfirmPrescriptionPaymentSummaryRequest): Response<JsonElement>
}
