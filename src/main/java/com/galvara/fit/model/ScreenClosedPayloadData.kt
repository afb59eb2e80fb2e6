/*
 * Event body for a screen-closed payload, whose event defaults to "screenClosed".
 */
package com.galvara.fit.model

import com.squareup.moshi.Json

@Json(name = "Data")
data class ScreenClosedPayloadData(
    val event: String = "screenClosed"
)
