/*
 * Decodes and encodes DeleteAccountResponse JSON with Moshi, choosing the subtype from the
 * "__type" field.
 */
package com.galvara.core.model.test

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object DeleteAccountResponseConverter : JsonSerializer<DeleteAccountResponse>() {
    /**
     * Every read of adapter rebuilds the Moshi instance.
     */
    override val adapter: JsonAdapter<DeleteAccountResponse> get() {

        // A "__type" of "InternalDeleteAccount.Result.Success" maps to DeleteAccountSuccess and
        // the Error string maps to DeleteAccountInvalidAccountError; no fallback is registered, so
        // any other label fails to decode.
        val adapterFactory = PolymorphicJsonAdapterFactory.of(DeleteAccountResponse::class.java, "__type")
            .withSubtype(DeleteAccountResponse.DeleteAccountSuccess::class.java, DeleteAccountResponse.ResponseType.DELETE_ACCOUNT_SUCCESS.type)
            .withSubtype(DeleteAccountResponse.DeleteAccountInvalidAccountError::class.java, DeleteAccountResponse.ResponseType.DELETE_ACCOUNT_ERROR.type)

        val moshi = Moshi.Builder()
            .add(adapterFactory)
            .addLast(KotlinJsonAdapterFactory())
            .build()

        return moshi.adapter(DeleteAccountResponse::class.java)
    }
}
