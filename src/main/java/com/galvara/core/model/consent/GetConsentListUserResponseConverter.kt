/*
 * Overrides JsonSerializer's adapter with a Moshi adapter for GetConsentListUserResponse, which
 * dispatches on the "__type" label.
 */
package com.galvara.core.model.consent

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object GetConsentListUserResponseConverter :
    JsonSerializer<GetConsentListUserResponse>() {

    /**
     * Every read rebuilds Moshi. For example, "GetUserConsentList.Success" maps to
     * GetConsentListUserSuccessResponse, and "GetUserConsentList.NotFound" maps to the not-found
     * class. Any other label makes decoding fail. KotlinJsonAdapterFactory comes last and
     * reflectively adapts each subclass, including the ConsentUser items.
     */
    override val adapter: JsonAdapter<GetConsentListUserResponse>
        get() = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(
                        GetConsentListUserResponse::class.java,
                        "__type"
                    )
                    .withSubtype(
                        GetConsentListUserResponse.GetConsentListUserSuccessResponse::class.java,
                        GetConsentListUserResponse.ResponseType.SUCCESS.type
                    )
                    .withSubtype(
                        GetConsentListUserResponse.GetConsentListUserNotFoundResponse::class.java,
                        GetConsentListUserResponse.ResponseType.NOT_FOUND.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(GetConsentListUserResponse::class.java)
}
