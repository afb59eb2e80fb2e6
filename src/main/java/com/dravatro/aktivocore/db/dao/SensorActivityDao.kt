/*
 * Room access to sensor_activities: bulk inserts that replace conflicting rows, full reads, a full
 * wipe, and a read of rows whose ref_date falls in an inclusive time window.
 */
package com.dravatro.aktivocore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravatro.aktivocore.db.entity.SensorActivityEntity

@Dao
interface SensorActivityDao {
    /**
     * Each timestamp drops its T and Z and is cut to whole seconds by strftime before an inclusive
     * compare. Rows with an empty or NULL timezone are skipped.
     */
    @Query(
        """
        SELECT * FROM sensor_activities
        WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(ref_date, 'T', ' '), 'Z', ''))
        >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:startTime, 'T', ' '), 'Z', '')) AND 
        strftime('%Y-%m-%d %H:%M:%S', replace(replace(ref_date, 'T', ' '), 'Z', ''))
        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:endTime, 'T', ' '), 'Z', '')) AND timezone != ''
    """
    )
    suspend fun getByDate(startTime: String, endTime: String): List<SensorActivityEntity>

    @Query("SELECT * FROM sensor_activities")
    suspend fun getAll(): List<SensorActivityEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(sensorActivities: List<SensorActivityEntity>)

    @Query("DELETE FROM sensor_activities")
    suspend fun deleteAll()
}
