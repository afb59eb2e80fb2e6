/*
 * Moshi adapter that maps a Strategy to and from its strategy string; an unknown string makes
 * first throw NoSuchElementException.
 */
package com.galvara.core.configuration.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object StrategyAdapter {
    @FromJson
    fun fromJson(name: String) = enumValues<Strategy>().first {

        it.strategy == name

    }

    @ToJson
    fun toJson(strategy: Strategy) = strategy.strategy

}
