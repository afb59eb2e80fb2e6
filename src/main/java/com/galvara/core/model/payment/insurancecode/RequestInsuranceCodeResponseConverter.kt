/*
 * Decodes the first response into RequestSuccess when "__type" is "InsuranceCodeRequest.Success",
 * with queueId read by its property name.
 */
package com.galvara.core.model.payment.insurancecode

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import app.core.JsonSerializer

object RequestInsuranceCodeResponseConverter : JsonSerializer<RequestInsuranceCodeResponse>() {
    /**
     * Rebuilt on each access, and any other label fails with JsonDataException since only one
     * subtype is registered and no default is given.
     */
    override val adapter: JsonAdapter<RequestInsuranceCodeResponse>
        get() = Moshi.Builder()
                .add(PolymorphicJsonAdapterFactory.of(RequestInsuranceCodeResponse::class.java, "__type")
                        .withSubtype(RequestInsuranceCodeResponse.RequestSuccess::class.java, RequestInsuranceCodeResponse.ResponseType.SUCCESS.type))
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(RequestInsuranceCodeResponse::class.java)
}
