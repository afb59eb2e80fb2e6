/*
 * Overrides the JsonSerializer adapter for GetAgreementsResponse with a Moshi adapter. A
 * polymorphic factory reads "__type" and maps the two ResponseType strings to their subclasses,
 * while KotlinJsonAdapterFactory, added last, builds the reflective adapters for those subclasses'
 * fields.
 */
package com.galvara.core.model.tnc

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.galvara.core.model.tnc.GetAgreementsResponse.ResponseType.NOT_FOUND
import com.galvara.core.model.tnc.GetAgreementsResponse.ResponseType.SUCCESS

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import app.core.JsonSerializer

/**
 * A "__type" value that matches neither string, or a missing one, makes decoding throw
 * JsonDataException, since no default subtype is registered.
 */
object GetAgreementsResponseConverter : JsonSerializer<GetAgreementsResponse>() {

    // Builds a new adapter on each access; the subtype is chosen by the "__type" label.
    override val adapter: JsonAdapter<GetAgreementsResponse>
        get() = Moshi.Builder()
            .add(
                (PolymorphicJsonAdapterFactory.of(GetAgreementsResponse::class.java, "__type"))
                    .withSubtype(
                        GetAgreementsResponse.GetAgreementsSuccessResponse::class.java,
                        SUCCESS.type
                    )
                    .withSubtype(
                        GetAgreementsResponse.AgreementsNotFoundResponse::class.java,
                        NOT_FOUND.type
                    )
            ).addLast(KotlinJsonAdapterFactory()).build().adapter(GetAgreementsResponse::class.java)

}
