/*
 * Queries and prunes device_steps rows by start_time, comparing ISO-8601 text normalized through
 * strftime, and bulk-inserts with replace-on-conflict.
 */
package com.dravatro.aktivocore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import com.dravatro.aktivocore.db.entity.devicesteps.DeviceStepsEntity

/**
 * The class-level TypeConverters annotation lets this DAO's row mapping use the shared converters
 * class.
 */
@Dao
@TypeConverters(com.dravatro.aktivocore.db.TypeConverters::class)
interface DeviceStepsDao {
    @Query(
        """
        SELECT * FROM device_steps
        WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:startTime, 'T', ' '), 'Z', '')) AND 
        strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:endTime, 'T', ' '), 'Z', ''))
    """,
    )
    suspend fun getDeviceSteps(startTime: String, endTime: String): List<DeviceStepsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(deviceSteps: List<DeviceStepsEntity>)

    @Query("DELETE FROM device_steps")
    suspend fun deleteAll()

    @Query(
        """
        DELETE FROM device_steps WHERE
        strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:startTime, 'T', ' '), 'Z', ''))
    """,
    )
    /**
     * Unlike the no-argument deleteAll, this overload keeps rows newer than startTime and removes
     * every row whose start_time is at or before it, compared at whole-second precision.
     */
    suspend fun deleteAll(startTime: String)
}
