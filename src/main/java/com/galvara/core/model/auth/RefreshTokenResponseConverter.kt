/*
 * Decodes refresh-token JSON into the matching RefreshTokenResponseModel subclass by reading its
 * __type field. The polymorphic factory maps each ResponseType string to one subclass, and
 * KotlinJsonAdapterFactory, added last, fills in that subclass's own fields.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import app.core.JsonSerializer

object RefreshTokenResponseConverter : JsonSerializer<RefreshTokenResponseModel>() {
    /**
     * A getter rather than a stored value, so every read builds a new Moshi and adapter; a __type
     * matching neither label fails to decode, as no default subtype is set.
     */
    override val adapter: JsonAdapter<RefreshTokenResponseModel> get() {
        return Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(
                    RefreshTokenResponseModel::class.java,
                    "__type"
                )
                    .withSubtype(
                        RefreshTokenResponseModel.RefreshTokenResponse::class.java,
                        RefreshTokenResponseModel.ResponseType.SUCCESS.type
                    )
                    .withSubtype(
                        RefreshTokenResponseModel.RefreshTokenInvalidTokenError::class.java,
                        RefreshTokenResponseModel.ResponseType.INVALID_TOKEN.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(RefreshTokenResponseModel::class.java)
    }
}
