/*
 * Supplies the Moshi adapter that decodes banner-detail JSON into GetArticleResponse, routing on
 * the "message" field before falling back to reflective Kotlin binding.
 */
package com.galvara.core.model.home

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object GetArticleResponseConverter : JsonSerializer<GetArticleResponse>() {
    override val adapter: JsonAdapter<GetArticleResponse>
        get() {
            // A fresh Moshi instance is built on every read of adapter, and only the success label
            // is registered, so any other message value has no subtype.
            val moshi = Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(GetArticleResponse::class.java, "message")
                        .withSubtype(
                            GetArticleResponse.ResponseResult::class.java,
                            GetArticleResponse.ResponseType.SUCCESS.type,
                        ),
                )

            return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(GetArticleResponse::class.java)
        }
}
