/*
 * Supplies JsonSerializer with a Moshi adapter for UpdateCompanyInfoResponse, mapping the "__type"
 * label to a subtype.
 */
package com.galvara.core.model.privilege.companyinfo

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object UpdateCompanyInfoResponseConverter : JsonSerializer<UpdateCompanyInfoResponse>() {

    /**
     * Each access builds a new Moshi instance and adapter rather than reusing one.
     */
    override val adapter: JsonAdapter<UpdateCompanyInfoResponse> get() {
        // Only "Success" is registered, and it decodes to SuccessUpdateCompanyInfo; any other
        // "__type" value fails because no default subtype exists. The polymorphic factory precedes
        // the reflective factory, so it handles the sealed base.
        return Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(UpdateCompanyInfoResponse::class.java, "__type")
                    .withSubtype(
                        UpdateCompanyInfoResponse.SuccessUpdateCompanyInfo::class.java,
                        UpdateCompanyInfoResponse.ResponseType.SUCCESS.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(UpdateCompanyInfoResponse::class.java)
    }
}
