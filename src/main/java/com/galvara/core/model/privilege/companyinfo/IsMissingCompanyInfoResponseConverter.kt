/*
 * Supplies JsonSerializer with a Moshi adapter that turns JSON into either MissingCompanyInfo or
 * NotMissingCompanyInfo, depending on the "__type" field.
 */
package com.galvara.core.model.privilege.companyinfo

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object IsMissingCompanyInfoResponseConverter : JsonSerializer<IsMissingCompanyInfoResponse>() {

    /**
     * Each read of this property builds a fresh Moshi instance and adapter.
     */
    override val adapter: JsonAdapter<IsMissingCompanyInfoResponse> get() {
        // For example, "__type": "NotMissing" yields NotMissingCompanyInfo and "Missing" yields
        // MissingCompanyInfo. Any other label throws, since no fallback is set.
        // KotlinJsonAdapterFactory is added last so the polymorphic factory handles the base type
        // first.
        return Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(IsMissingCompanyInfoResponse::class.java, "__type")
                    .withSubtype(
                        IsMissingCompanyInfoResponse.MissingCompanyInfo::class.java,
                        IsMissingCompanyInfoResponse.ResponseType.MISSING.type
                    )
                    .withSubtype(
                        IsMissingCompanyInfoResponse.NotMissingCompanyInfo::class.java,
                        IsMissingCompanyInfoResponse.ResponseType.NOT_MISSING.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(IsMissingCompanyInfoResponse::class.java)
    }
}
