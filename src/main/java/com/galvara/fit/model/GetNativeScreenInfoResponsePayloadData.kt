/*
 * Carries a single screenAvailable flag that is read from JSON.
 */
package com.galvara.fit.model

import com.squareup.moshi.Json

@Json(name = "Data")
data class GetNativeScreenInfoResponsePayloadData(
    val screenAvailable: Boolean
)
