/*
 * Defines the Room table daily_steps, keyed by a reference date string, holding a day's step total
 * together with list-valued record details, device descriptions and user and timestamp fields kept
 * as plain strings.
 */
package com.dravatro.aktivocore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * SQLite stores one value per column, so the List fields and the DeviceEntity list depend on the
 * converters registered here. Because refDate is the primary key, two entities with the same
 * refDate string refer to the same row.
 */
@Entity(tableName = "daily_steps")
@TypeConverters(com.dravatro.aktivocore.db.TypeConverters::class)
data class DailyStepEntity(
    @PrimaryKey
    @ColumnInfo(name = "ref_date") val refDate: String,
    @ColumnInfo(name = "start_time") val startTime: String,
    @ColumnInfo(name = "end_time") val endTime: String,
    @ColumnInfo(name = "record_id") val recordId: String,
    @ColumnInfo(name = "steps") val steps: Int,
    @ColumnInfo(name = "steps_values") val stepsValues: List<Int>,
    @ColumnInfo(name = "start_zone_offsets") val startZoneOffsets: List<String>,
    @ColumnInfo(name = "end_zone_offsets") val endZoneOffsets: List<String>,
    @ColumnInfo(name = "recording_methods") val recordingMethods: List<String>,
    @ColumnInfo(name = "data_origins") val dataOrigins: List<String>,
    @ColumnInfo(name = "devices") val devices: List<DeviceEntity>,
    @ColumnInfo(name = "sdk_device_id") val sdkDeviceId: String,
    @ColumnInfo(name = "aktivo_user_id") val aktivoUserId: String,
    @ColumnInfo(name = "user_time_zone") val userTimeZone: String,
    @ColumnInfo(name = "created_at") val createdAt: String,
    @ColumnInfo(name = "updated_at") val updatedAt: String
)
