/*
 * Supplies the Moshi adapter that reads and writes GetMyProgramsResponse. It picks the concrete
 * subtype from the "__type" field and lets reflection bind the remaining fields.
 */
package com.galvara.core.model.fit

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object GetMyProgramsResponseConverter : JsonSerializer<GetMyProgramsResponse>() {
    /**
     * A custom getter with no backing field, so every read builds a fresh Moshi instance and
     * adapter.
     */
    override val adapter: JsonAdapter<GetMyProgramsResponse>
        get() {
            val moshi =
                Moshi.Builder().add(
                    PolymorphicJsonAdapterFactory
                        .of(GetMyProgramsResponse::class.java, "__type")
                        .withSubtype(
                            GetMyProgramsResponse.GetMyProgramsSuccessResponse::class.java,
                            GetMyProgramsResponse.ResponseType.SUCCESS.type
                        )
                        .withSubtype(
                            GetMyProgramsResponse.GetMyProgramsNotFoundResponse::class.java,
                            GetMyProgramsResponse.ResponseType.NOT_FOUND.type
                        )
                )
            // addLast puts the reflective Kotlin factory after the polymorphic one. The sealed
            // base therefore resolves through the label lookup, while each subtype's fields are
            // bound by reflection. A label other than "Success" or "NotFound" has no registered
            // subtype and fails to decode.
            return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(GetMyProgramsResponse::class.java)
        }
}
