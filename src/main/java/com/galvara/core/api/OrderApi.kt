/*
 * Looks up an order and its related records (prescription, payment summary and delivery info),
 * checks out a quick cart, and confirms an order as delivered. Identifiers go into path segments,
 * which Retrofit URL-encodes, except the payment summary's order ref, which is sent as a query.
 * All calls are suspend functions returning raw JSON.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.order.QuickCartRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderApi {
    @GET("https://api.carebridge.example/order/{orderId}")
    suspend fun getOrderDetail(@Path("orderId") orderId: String): Response<JsonElement>

    @GET("https://api.carebridge.example/medicine/v2/prescription/{prescriptionId}")
    suspend fun getPrescriptionDetail(@Path("prescriptionId") prescriptionId: String): Response<JsonElement>

    @GET("https://cobra.api.prod.carebridge.example/api/orders/v1/payment-summary/")
    suspend fun getPaymentSummary(@Query("orderRef") orderRef: String): Response<JsonElement>

    @GET("https://api.carebridge.example/delivery/delivery-info/{deliveryUUID}")
    suspend fun getDeliveryDetail(@Path("deliveryUUID") deliveryUUID: String): Response<JsonElement>

    /**
     * The quick-cart checkout needs four header values, a guest cart ref and three numeric ids,
     * alongside the JSON body, and Retrofit sends the Int headers as their decimal strings.
     */
    @POST("https://donkey.api.prod.carebridge.example/v1/cart/customer/quick-cart/checkout")
    suspend fun getQuickCart(
        @Header("TDH-COMMERCE-GUEST-CART-REF") guestCartRef: String,
        @Header("TDH-COMMERCE-CART-BIZ-UNIT-ID") bizUnitId: Int,
        @Header("TDH-COMMERCE-CART-BIZ-CENTER-ID") bizCenterId: Int,
        @Header("TDH-COMMERCE-CART-APP-ID") appId: Int,
        @Body request: QuickCartRequest
    ): Response<JsonElement>

    @PATCH("https://api.carebridge.example/order/orders/{orderNumber}/confirm")
    suspend fun confirmDelivered(
        @Path("orderNumber") orderNumber: String
    ): Response<JsonElement>
}
