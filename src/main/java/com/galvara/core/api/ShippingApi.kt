/*
 * Requests shipping options in one suspend POST, sending a ShippingOptionRequest body and
 * returning the raw JSON response.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.shipping.ShippingOptionRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ShippingApi {

    @POST("https://api.carebridge.example/delivery/v2/shipping-option")
    suspend fun getShippingOption(@Body request: ShippingOptionRequest): Response<JsonElement>

}
