/*
 * Decodes a polling response by reading its "__type" label and dispatching to the matching
 * subtype, so {"__type":"InsuranceCodeResult.Approve","insuranceCode":"A1"} becomes
 * InsuranceCodeRequestSuccess("A1"). The polymorphic factory is added first so it claims the
 * sealed base type, and KotlinJsonAdapterFactory, added last, reflects over each concrete subtype.
 */
package com.galvara.core.model.payment.insurancecode

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import app.core.JsonSerializer

object PollingInsuranceCodeResponseConverter : JsonSerializer<PollingInsuranceCodeResponse>() {
    /**
     * A new Moshi instance and adapter are built on every read, and a label outside the four
     * registered ones raises JsonDataException because no default subtype is set.
     */
    override val adapter: JsonAdapter<PollingInsuranceCodeResponse>
        get() = Moshi.Builder()
                .add(PolymorphicJsonAdapterFactory.of(PollingInsuranceCodeResponse::class.java, "__type")
                        .withSubtype(PollingInsuranceCodeResponse.InsuranceCodeRequestSuccess::class.java, PollingInsuranceCodeResponse.ResponseType.SUCCESS.type)
                        .withSubtype(PollingInsuranceCodeResponse.InsuranceCodeRequestProcessing::class.java, PollingInsuranceCodeResponse.ResponseType.PROCESSING.type)
                        .withSubtype(PollingInsuranceCodeResponse.InsuranceCodeRequestRejectWith::class.java, PollingInsuranceCodeResponse.ResponseType.REJECT.type)
                        .withSubtype(PollingInsuranceCodeResponse.InsuranceCodeRequestTimeOut::class.java, PollingInsuranceCodeResponse.ResponseType.TIMEOUT.type))
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(PollingInsuranceCodeResponse::class.java)
}
