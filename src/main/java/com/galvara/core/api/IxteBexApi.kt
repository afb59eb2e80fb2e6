/*
 * Declares two Retrofit reads: an order looked up by its id, and a prescription detail looked up
 * by its id.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface IxteBexApi {
    /**
     * The bookingId argument fills the order_id segment.
     */
    @GET("https://api.health-app.example/order/{order_id}")
    suspend fun getIxteBex(
        @Path("order_id") bookingId: String,
    ): Response<JsonElement>

    /**
     * The prescriptionId argument fills the prescription_id segment exactly as given.
     */
    @GET("https://api.health-app.example/medicine/v2/prescription/{prescription_id}")
    suspend fun getPrescriptionDetail(
        @Path("prescription_id") prescriptionId: String,
    ): Response<JsonElement>
}
