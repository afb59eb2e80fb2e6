/*
 * Defines the Room table row for per-minute step data, keyed by a reference date string, with time
 * bounds, zone and audit timestamps kept as plain strings. The list columns and the DeviceEntity
 * list cannot be stored by Room directly, so they go through the converters class named on the
 * entity.
 */
package com.dravatro.aktivocore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Because refDate is the only primary key, the table holds at most one row per ref_date value.
 * Nothing here ties the steps total to the stepsValues list.
 */
@Entity(tableName = "steps_per_minute")
@TypeConverters(com.dravatro.aktivocore.db.TypeConverters::class)
data class StepPerMinuteEntity(
    @PrimaryKey
    @ColumnInfo(name = "ref_date")
    val refDate: String,
    @ColumnInfo(name = "start_time")
    val startTime: String,
    @ColumnInfo(name = "end_time")
    val endTime: String,
    @ColumnInfo(name = "record_id")
    val recordId: String,
    @ColumnInfo(name = "steps")
    val steps: Int,
    @ColumnInfo(name = "steps_values")
    val stepsValues: List<Int>,
    @ColumnInfo(name = "zone_offset")
    val zoneOffset: String,
    @ColumnInfo(name = "data_origins")
    val dataOrigins: List<String>,
    @ColumnInfo(name = "recording_methods")
    val recordingMethods: List<String>,
    @ColumnInfo(name = "devices")
    val devices: List<DeviceEntity>,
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
)
