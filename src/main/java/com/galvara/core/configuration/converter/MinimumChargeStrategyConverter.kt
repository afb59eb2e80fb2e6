/*
 * Reads and writes a MinimumChargeStrategy as JSON text. The Moshi adapter is built once per
 * process and combines reflection-based Kotlin parsing with StrategyAdapter.
 */
package com.galvara.core.configuration.converter

import com.galvara.core.configuration.model.MinimumChargeStrategy
import com.galvara.core.configuration.model.StrategyAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException

object MinimumChargeStrategyConverter {
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).add(StrategyAdapter).build()
        .adapter(MinimumChargeStrategy::class.java)

    fun convertFrom(json: String?): MinimumChargeStrategy =
        if (json.isNullOrEmpty()) {
            throw JSONException("can not parse MinimumChargeStrategy object")
        } else {
            // A JSON null literal makes fromJson return null, which becomes the same JSONException
            // used for empty input.
            adapter.fromJson(json)
                ?: throw JSONException("can not parse MinimumChargeStrategy object")
        }

    fun convertToRaw(minimumChargeStrategy: MinimumChargeStrategy): String =
        adapter.toJson(minimumChargeStrategy)
}
