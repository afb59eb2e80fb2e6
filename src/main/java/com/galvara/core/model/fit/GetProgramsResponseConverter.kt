/*
 * Supplies the Moshi adapter for GetProgramsResponse with a single "Success" subtype keyed on
 * "__type".
 */
package com.galvara.core.model.fit

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object GetProgramsResponseConverter : JsonSerializer<GetProgramsResponse>() {
    override val adapter: JsonAdapter<GetProgramsResponse>
        get() {
            val moshi =
                Moshi.Builder().add(
                    PolymorphicJsonAdapterFactory
                        .of(GetProgramsResponse::class.java, "__type")
                        .withSubtype(
                            GetProgramsResponse.GetProgramsSuccessResponse::class.java,
                            GetProgramsResponse.ResponseType.SUCCESS.type
                        )
                )
            // Any label other than "Success" has no registered subtype and fails to decode. The
            // reflective factory, added last, builds the success subtype's adapter.
            return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(GetProgramsResponse::class.java)
        }
}
