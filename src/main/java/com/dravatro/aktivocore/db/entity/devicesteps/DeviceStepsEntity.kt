/*
 * Room row for device_steps holding one list of step counts per start time, along with user,
 * device and reference date strings.
 */
package com.dravatro.aktivocore.db.entity.devicesteps

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Keyed on start_time alone; the List<Int> column is stored through the shared converters.
 */
@Entity(tableName = "device_steps")
@TypeConverters(com.dravatro.aktivocore.db.TypeConverters::class)
data class DeviceStepsEntity(
        @PrimaryKey
        @ColumnInfo(name = "start_time")
        val startTime: String = "",

        @ColumnInfo(name = "ref_date")
        val refDate: String = "",

        @ColumnInfo(name = "user_id")
        val userId: String = "",

        @ColumnInfo(name = "device_id")
        val deviceId: String = "",

        @ColumnInfo(name = "steps_list")
        val stepsList : List<Int>
)
