/*
 * Decodes and encodes ResetIncorrectPinCountResponse JSON with Moshi, choosing the subtype from
 * the "__type" field.
 */
package com.galvara.core.model.test

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object ResetIncorrectPinCountResponseConverter : JsonSerializer<ResetIncorrectPinCountResponse>() {
    override val adapter: JsonAdapter<ResetIncorrectPinCountResponse> get() {

        // "InternalResetPinCount.Result.Success" selects ResetIncorrectPinCountSuccess and the
        // Error label selects ResetIncorrectPinCountInvalidAccountError; no fallback is
        // registered, so an unknown label fails to decode.
        val adapterFactory = PolymorphicJsonAdapterFactory.of(ResetIncorrectPinCountResponse::class.java, "__type")
            .withSubtype(ResetIncorrectPinCountResponse.ResetIncorrectPinCountSuccess::class.java, ResetIncorrectPinCountResponse.ResponseType.RESET_INCORRECT_PIN_COUNT_SUCCESS.type)
            .withSubtype(ResetIncorrectPinCountResponse.ResetIncorrectPinCountInvalidAccountError::class.java, ResetIncorrectPinCountResponse.ResponseType.RESET_INCORRECT_PIN_COUNT_ERROR.type)

        // addLast places the reflective KotlinJsonAdapterFactory after the polymorphic factory,
        // which handles the sealed base type.
        val moshi = Moshi.Builder()
            .add(adapterFactory)
            .addLast(KotlinJsonAdapterFactory())
            .build()

        return moshi.adapter(ResetIncorrectPinCountResponse::class.java)
    }
}
