/*
 * Builds the Moshi adapter that picks the reply subtype from its "message" label.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object ExchangeForExternalAuthUrlResponseConverter : JsonSerializer<ExchangeForExternalAuthUrlResponse>() {
    /**
     * Both "Success" and the Thai success label decode into ResponseResult, so either wording
     * counts as success. "Failed" or any other label has no registered subtype and no default, so
     * decoding throws. When encoding, the first registration wins, so ResponseResult is written
     * with "Success". The adapter is rebuilt on every property read.
     */
    override val adapter: JsonAdapter<ExchangeForExternalAuthUrlResponse> get() =
        Moshi.Builder().add(
            PolymorphicJsonAdapterFactory
                .of(ExchangeForExternalAuthUrlResponse::class.java, "message")
                .withSubtype(
                    ExchangeForExternalAuthUrlResponse.ResponseResult::class.java,
                    ExchangeForExternalAuthUrlResponse.ResponseType.SUCCESS.type
                ).withSubtype(
                    ExchangeForExternalAuthUrlResponse.ResponseResult::class.java,
                    ExchangeForExternalAuthUrlResponse.ResponseType.SUCCESS_TH.type
                )
        ).addLast(KotlinJsonAdapterFactory()).build().adapter(ExchangeForExternalAuthUrlResponse::class.java)
}
