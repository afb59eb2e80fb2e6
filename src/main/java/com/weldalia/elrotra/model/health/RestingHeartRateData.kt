/*
 * Wraps one nullable Long, so an absent reading can be held as null.
 */
package com.weldalia.elrotra.model.health

data class RestingHeartRateData(
    val bpm: Long?
)
