/*
 * Holds one raw weight reading with its date, time, unit, source, zone offset and device; isManual
 * alone is optional and defaults to null.
 */
package com.dravatro.aktivocore.data.models.healthconnect

import com.dravatro.aktivocore.data.models.sync.Device

data class HealthConnectRawWeightData(
     val refDate: String,
     val time: String,
     val recordId: String,
     val weight: Double,
     val unit: String,
     val lastModifiedTime: String,
     val dataOrigin: String,
     val recordingMethod: String,
     val isManual: Boolean? = null,
     val zoneOffset: String,
     val device: Device
)
