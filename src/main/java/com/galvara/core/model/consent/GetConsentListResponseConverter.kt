/*
 * Overrides JsonSerializer's adapter with a Moshi adapter for GetConsentListResponse, which
 * chooses the subclass from the "__type" label.
 */
package com.galvara.core.model.consent

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object GetConsentListResponseConverter : JsonSerializer<GetConsentListResponse>() {

    /**
     * A new Moshi is built on each read. For example, "GetConsentList.Success" decodes into
     * GetConsentListSuccessResponse with its data list, and "GetConsentList.NotFound" decodes into
     * the empty not-found class. Unregistered labels fail. The reflective Kotlin factory goes last
     * and builds the concrete subclass adapters.
     */
    override val adapter: JsonAdapter<GetConsentListResponse>
        get() = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(
                        GetConsentListResponse::class.java,
                        "__type"
                    )
                    .withSubtype(
                        GetConsentListResponse.GetConsentListSuccessResponse::class.java,
                        GetConsentListResponse.ResponseType.SUCCESS.type
                    )
                    .withSubtype(
                        GetConsentListResponse.GetConsentListNotFoundResponse::class.java,
                        GetConsentListResponse.ResponseType.NOT_FOUND.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(GetConsentListResponse::class.java)
}
