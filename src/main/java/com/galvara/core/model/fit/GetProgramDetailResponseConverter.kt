/*
 * Builds the Moshi adapter for GetProgramDetailResponse. It maps the label "Success" to
 * GetProgramDetailUserSuccessResponse and "NotFound" to ProgramNotFoundResponse.
 */
package com.galvara.core.model.fit

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object GetProgramDetailResponseConverter : JsonSerializer<GetProgramDetailResponse>() {
    override val adapter: JsonAdapter<GetProgramDetailResponse>
        get() {
            // The polymorphic factory reads the "__type" label first, then hands the whole object
            // to the adapter of the matching subtype.
            val moshi =
                Moshi.Builder().add(
                    PolymorphicJsonAdapterFactory
                        .of(GetProgramDetailResponse::class.java, "__type")
                        .withSubtype(
                            GetProgramDetailResponse.GetProgramDetailUserSuccessResponse::class.java,
                            GetProgramDetailResponse.ResponseType.SUCCESS.type
                        )
                        .withSubtype(
                            GetProgramDetailResponse.ProgramNotFoundResponse::class.java,
                            GetProgramDetailResponse.ResponseType.NOT_FOUND.type
                        )
                )
            // Because of addLast, the Kotlin reflection factory is consulted only after the
            // polymorphic factory and builds just the subtype adapters. The getter recreates all
            // of this on each access.
            return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(GetProgramDetailResponse::class.java)
        }
}
