/*
 * Room access to sync_info, which is read as a single row holding sync window times and a Health
 * Connect changes token. insertSyncInfo must create that row first: every UPDATE here lacks a
 * WHERE clause, so it changes nothing on an empty table and changes every row otherwise.
 */
package com.dravatro.aktivocore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import com.dravatro.aktivocore.db.entity.SyncInfoEntity
import java.time.Instant

/**
 * The db TypeConverters class supplies the conversions that let Instant parameters bind in these
 * queries.
 */
@Dao
@TypeConverters(com.dravatro.aktivocore.db.TypeConverters::class)
interface SyncInfoDao {
    /**
     * Returns null until a row is inserted. With several rows, the query has no ORDER BY to choose
     * which one comes back.
     */
    @Query("SELECT * FROM sync_info LIMIT 1")
    suspend fun getSyncInfo(): SyncInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSyncInfo(syncInfoEntity: SyncInfoEntity)

    @Query("UPDATE sync_info SET device_steps_sync_end_time = :syncTime")
    suspend fun updateDeviceStepsEndTime(syncTime: Instant)

    @Query("UPDATE sync_info SET device_steps_sync_start_time = :syncTime")
    suspend fun updateDeviceStepsStartTime(syncTime: Instant)

    @Query("UPDATE sync_info SET health_connect_next_changes_token = :changesToken")
    suspend fun updateHealthConnectNextChangesToken(changesToken: String)

    @Query("UPDATE sync_info SET current_sensor_sync_start_time = :startTime")
    suspend fun updateLastSensorSyncStartTime(startTime: Instant)

    @Query("UPDATE sync_info SET current_sensor_sync_end_time = :endTime")
    suspend fun updateLastSensorSyncEndTime(endTime: Instant)

    /**
     * Both columns change in one transaction, so a reader never sees a new start paired with the
     * old end.
     */
    @Transaction
    suspend fun updateLastSensorSyncInfo(startTime: Instant, endTime: Instant) {
        updateLastSensorSyncStartTime(startTime)
        updateLastSensorSyncEndTime(endTime)
    }

    /**
     * Same pairing as above, for the device step window.
     */
    @Transaction
    suspend fun updateDeviceStepsSyncInfo(startTime: Instant, endTime: Instant) {
        updateDeviceStepsStartTime(startTime)
        updateDeviceStepsEndTime(endTime)
    }

    @Query("DELETE FROM sync_info")
    suspend fun deleteAll()
}
