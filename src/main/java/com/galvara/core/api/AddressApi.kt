/*
 * Declares the Retrofit calls that list, add, update and remove a user's delivery addresses. Every
 * call sends the caller's channel number in the addressChannelId header. Every call returns the
 * raw Response, so a non-2xx status comes back as a value for the caller to check rather than as
 * an exception.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.payment.AddAddressRequest
import com.galvara.core.model.payment.DeleteAddressRequest
import com.galvara.core.model.payment.UpdateAddressRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AddressApi {
    @GET("https://delivery-seal.api.prod.health-app.example/seal/v1/manage/get-address")
    suspend fun getAddressList(
        @Header("addressChannelId") addressChannelId: Int,
    ): Response<JsonElement>

    @POST("https://delivery-seal.api.prod.health-app.example/seal/v1/manage/add")
    suspend fun createAddress(
        @Header("addressChannelId") addressChannelId: Int,
        @Body payload: AddAddressRequest,
    ): Response<JsonElement>

    /**
     * The id argument fills the {id} segment, and Retrofit percent-encodes it. The order of the
     * parameters has no effect on the request.
     */
    @POST("https://delivery-seal.api.prod.health-app.example/seal/v1/manage/update/{id}")
    suspend fun updateAddress(
        @Path("id") id: Int,
        @Body request: UpdateAddressRequest,
        @Header("addressChannelId") addressChannelId: Int,
    ): Response<JsonElement>

    @POST("https://delivery-seal.api.prod.health-app.example/seal/v1/manage/remove")
    suspend fun deleteAddress(
        @Body request: DeleteAddressRequest,
        @Header("addressChannelId") addressChannelId: Int,
    ): Response<JsonElement>
}
