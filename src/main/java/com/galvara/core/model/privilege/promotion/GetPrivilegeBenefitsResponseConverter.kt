/*
 * Moshi-backed JSON serializer for GetPrivilegeBenefitsResponse that maps Kotlin data classes
 * through the reflective Kotlin adapter factory.
 */
package com.galvara.core.model.privilege.promotion

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.core.JsonSerializer

object GetPrivilegeBenefitsResponseConverter : JsonSerializer<GetPrivilegeBenefitsResponse>() {
    /**
     * The getter builds a new Moshi instance and adapter on each access instead of holding one.
     */
    override val adapter: JsonAdapter<GetPrivilegeBenefitsResponse>
        get() = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(GetPrivilegeBenefitsResponse::class.java)
}
