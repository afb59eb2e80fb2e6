/*
 * Provides the Moshi adapter for GetProgramSubsResponse. It routes "Success" to the list-bearing
 * subtype and "NotFound" to the field-less one.
 */
package com.galvara.core.model.fit

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object GetProgramSubsResponseConverter : JsonSerializer<GetProgramSubsResponse>() {
    /**
     * No value is cached, so every read of this property builds a new adapter chain from scratch.
     */
    override val adapter: JsonAdapter<GetProgramSubsResponse>
        get() {
            val moshi =
                Moshi.Builder().add(
                    PolymorphicJsonAdapterFactory
                        .of(GetProgramSubsResponse::class.java, "__type")
                        .withSubtype(
                            GetProgramSubsResponse.GetProgramSubsSuccessResponse::class.java,
                            GetProgramSubsResponse.ResponseType.SUCCESS.type
                        )
                        .withSubtype(
                            GetProgramSubsResponse.GetProgramSubsNotFoundResponse::class.java,
                            GetProgramSubsResponse.ResponseType.NOT_FOUND.type
                        )
                )
            // The reflection factory goes last so the polymorphic factory claims the sealed base
            // type. Reflection then decodes the active and inactive lists inside the success
            // subtype. Any label other than "Success" or "NotFound" is rejected.
            return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(GetProgramSubsResponse::class.java)
        }
}
