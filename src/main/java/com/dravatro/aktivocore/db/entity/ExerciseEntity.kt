/*
 * Defines the Room row for one exercise session, keyed by ref_date, so the table holds at most one
 * session per ref_date value. Unlike the calories tables, the origin, recording method, zone
 * offset and device columns each hold a single value.
 */
package com.dravatro.aktivocore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "exercises")
@TypeConverters(com.dravatro.aktivocore.db.TypeConverters::class)
data class ExerciseEntity(
    @PrimaryKey
    @ColumnInfo(name = "ref_date") val refDate: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "start_time") val startTime: String,
    @ColumnInfo(name = "end_time") val endTime: String,
    @ColumnInfo(name = "record_id") val recordId: String,
    @ColumnInfo(name = "exercise_type") val exerciseType: String,
    @ColumnInfo(name = "last_modified_time") val lastModifiedTime: String,
    @ColumnInfo(name = "data_origin") val dataOrigin: String,
    @ColumnInfo(name = "recording_method") val recordingMethod: String,
    @ColumnInfo(name = "start_zone_offset") val startZoneOffset: String,
    @ColumnInfo(name = "end_zone_offset") val endZoneOffset: String,
    @ColumnInfo(name = "device") val device: DeviceEntity,
    @ColumnInfo(name = "sdk_device_id") val sdkDeviceId: String,
    @ColumnInfo(name = "aktivo_user_id") val aktivoUserId: String,
    @ColumnInfo(name = "user_time_zone") val userTimeZone: String,
    @ColumnInfo(name = "created_at") val createdAt: String,
    @ColumnInfo(name = "updated_at") val updatedAt: String
)
