/*
 * Declares one Retrofit call that posts an ApplyCouponRequest as JSON to a code-validation
 * endpoint and returns the raw Response.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.coupon.ApplyCouponRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CouponApi {
    @POST("https://coupon-validate.api.prod.health-app.example/coupon/v1/validate-code")
    suspend fun applyCoupon(
        @Body request: ApplyCouponRequest,
    ): Response<JsonElement>
}
