/*
 * Value object that AppsflyerClientContextSerde turns to and from JSON.
 */
package com.galvara.core.model.network.model

data class AppsflyerClientContext(val appsflyerId: String, val bundleIdentifier: String, val os: String, val aie: Boolean)
