/*
 * Defines the Room table row that stores sync state: sensor and device-step sync windows as
 * Instants, plus a Health Connect changes token.
 */
package com.dravatro.aktivocore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.time.Instant

/**
 * An id left at its default of 0 is treated by Room as unset, so it assigns a new key on insert.
 * The token column is non-null while every window bound may be null, so a row needs a token even
 * before any window is known.
 */
@Entity(tableName = "sync_info")
@TypeConverters(com.dravatro.aktivocore.db.TypeConverters::class)
data class SyncInfoEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "current_sensor_sync_start_time")
    val currentSensorSyncStartTime: Instant?,
    @ColumnInfo(name = "current_sensor_sync_end_time")
    val currentSensorSyncEndTime: Instant?,
    @ColumnInfo(name = "health_connect_next_changes_token")
    val healthConnectNextChangesToken: String,
    @ColumnInfo(name = "device_steps_sync_start_time")
    val deviceStepsSyncStartTime: Instant?,
    @ColumnInfo(name = "device_steps_sync_end_time")
    val deviceStepsSyncEndTime: Instant?,
)
