/*
 * Defines one Room table row describing a sleep record, with its times, zone offsets, origin,
 * device and user fields kept as strings. The stage list and the device are not plain column
 * types, so Room stores them through the converters named in the TypeConverters annotation.
 */
package com.dravatro.aktivocore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import kotlinx.serialization.Serializable

/**
 * refDate is the primary key, so the table holds at most one row per refDate value, and a second
 * sleep with the same refDate collides with the first.
 */
@Entity(tableName = "sleeps")
@TypeConverters(com.dravatro.aktivocore.db.TypeConverters::class)
data class SleepEntity(
    @ColumnInfo(name = "ref_date")
    @PrimaryKey
    val refDate: String,
    @ColumnInfo(name = "start_time")
    val startTime: String,
    @ColumnInfo(name = "end_time")
    val endTime: String,
    @ColumnInfo(name = "record_id")
    val recordId: String,
    @ColumnInfo(name = "stages")
    val stages: List<Stage>,
    @ColumnInfo(name = "last_modified_time")
    val lastModifiedTime: String,
    @ColumnInfo(name = "data_origin")
    val dataOrigin: String,
    @ColumnInfo(name = "recording_method")
    val recordingMethod: String,
    @ColumnInfo(name = "start_zone_offset")
    val startZoneOffset: String,
    @ColumnInfo(name = "end_zone_offset")
    val endZoneOffset: String,
    @ColumnInfo(name = "device")
    val device: DeviceEntity,
    @ColumnInfo(name = "sdk_device_id")
    val sdkDeviceId: String,
    @ColumnInfo(name = "aktivo_user_id")
    val aktivoUserId: String,
    @ColumnInfo(name = "user_time_zone")
    val userTimeZone: String,
    @ColumnInfo(name = "created_at")
    val createdAt: String,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String,
) {
    @Serializable
    data class Stage(
        val startTime: String,
        val endTime: String,
        val stage: String,
        val refDate: String,
    )
}
