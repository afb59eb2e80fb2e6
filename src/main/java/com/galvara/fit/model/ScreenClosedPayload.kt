package com.galvara.fit.model

/**
 * data can be left out, both in code and in incoming JSON, and then event is screenClosed.
 */
data class ScreenClosedPayload(
    val screenCode: String,
    val data: ScreenClosedPayloadData = ScreenClosedPayloadData() // default event value - "screenClosed"
)
