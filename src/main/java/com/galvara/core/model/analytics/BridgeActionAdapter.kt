/*
 * Maps BridgeAction to and from its wire string for Moshi.
 */
package com.galvara.core.model.analytics

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object BridgeActionAdapter {
    @ToJson
    fun toJson(type: BridgeAction): String {
        return type.action
    }

    @FromJson
    fun fromJson(name: String): BridgeAction {
        // An unknown action name throws NoSuchElementException.
        return BridgeAction.values().first { it.action == name }
    }
}
