package com.dravatro.aktivocore.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One log line kept until it is sent to the log server.
 */
@Entity(tableName = "error_log")
data class ErrorLogEntity(
    @PrimaryKey
    @ColumnInfo(name = "timestamp") val timestamp: String,
    @ColumnInfo(name = "message") val message: String,
    @ColumnInfo(name = "app_name") val appName: String,
    @ColumnInfo(name = "app_version") val appVersion: String,
    @ColumnInfo(name = "environment") val environment: String,
    @ColumnInfo(name = "log_level") val logLevel: String,
    @ColumnInfo(name = "user_id") val userId: String,
)
