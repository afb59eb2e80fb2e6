/*
 * Carries the programId nested under a ViewProgramDetailPayload's data.
 */
package com.galvara.fit.model

import com.squareup.moshi.Json

@Json(name = "Data")
data class ViewProgramDetailPayloadData(
    val programId: String
)
