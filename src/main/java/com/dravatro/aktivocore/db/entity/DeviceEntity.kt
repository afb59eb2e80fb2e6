/*
 * Plain value type describing one device, stored within DailyStepEntity's devices column.
 */
package com.dravatro.aktivocore.db.entity

data class DeviceEntity(
    val model: String,
    val manufacturer: String,
    val type: String
)
