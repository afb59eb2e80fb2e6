/*
 * Defines the Room row for active burned calories, one per ref_date because that column is the
 * primary key. Room stores the list and DeviceEntity columns through the converter class named in
 * @TypeConverters, since SQLite columns cannot hold lists. Times and dates are kept as strings, in
 * whatever format the code that builds the rows uses.
 */
package com.dravatro.aktivocore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Its columns match the total_calories_burned table exactly; only the table name differs.
 */
@Entity(tableName = "active_burned_calories")
@TypeConverters(com.dravatro.aktivocore.db.TypeConverters::class)
data class ActiveBurnedCaloriesEntity(
    @PrimaryKey
    @ColumnInfo(name = "ref_date") val refDate: String,
    @ColumnInfo(name = "start_time") val startTime: String,
    @ColumnInfo(name = "end_time") val endTime: String,
    @ColumnInfo(name = "record_id") val recordId: String,
    @ColumnInfo(name = "calories") val calories: Double,
    @ColumnInfo(name = "calories_values") val caloriesValues: List<Double>,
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
