/*
 * Defines the Room row for one recorded sensor activity transition. The generated id lets many
 * rows share a ref_date.
 */
package com.dravatro.aktivocore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id comes last with a default of 0 so callers can leave it out. Room treats 0 as unset and
 * assigns a new id on insert.
 */
@Entity(tableName = "sensor_activities")
data class SensorActivityEntity(
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "transition_type") val transitionType: String,
    @ColumnInfo(name = "timezone") val timezone: String,
    @ColumnInfo(name = "ref_date") val refDate: String,
    @ColumnInfo(name = "sdk_device_id") val sdkDeviceId: String,
    @ColumnInfo(name = "aktivo_user_id") val aktivoUserId: String,
    @ColumnInfo(name = "created_at") val createdAt: String,
    @ColumnInfo(name = "updated_at") val updatedAt: String,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Long = 0,
)
