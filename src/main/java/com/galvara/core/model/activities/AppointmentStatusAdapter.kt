/*
 * Converts AppointmentStatus to and from its key for Moshi; an unknown key makes first throw
 * NoSuchElementException.
 */
package com.galvara.core.model.activities

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object AppointmentStatusAdapter {
    @FromJson
    fun fromJson(name: String) = AppointmentStatus.values().first { it.key == name }
    @ToJson
    fun toJson(status: AppointmentStatus) = status.key
}
