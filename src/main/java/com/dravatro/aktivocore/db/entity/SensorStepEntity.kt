package com.dravatro.aktivocore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, Room treats the default id of 0 as unset on insert and assigns a new key, so
 * new rows can omit id.
 */
@Entity(tableName = "sensor_steps")
data class SensorStepEntity(

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "event_timestamp")
    val eventTimestamp: String,

    @ColumnInfo(name = "ref_date")
    val refDate: String,

    @ColumnInfo(name = "timezone")
    val timezone: String,

    @ColumnInfo(name = "step")
    val step: Int,

    @ColumnInfo(name = "accuracy")
    val accuracy: Int,

    @ColumnInfo(name = "sensor_type")
    val sensorType: String,

    @ColumnInfo(name = "sdk_device_id")
    val sdkDeviceId: String,

    @ColumnInfo(name = "aktivo_user_id")
    val aktivoUserId: String,

    @ColumnInfo(name = "created_at")
    val createdAt: String,

    @ColumnInfo(name = "updated_at")
    val updatedAt: String
)
