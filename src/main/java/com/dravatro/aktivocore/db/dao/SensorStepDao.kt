/*
 * Room access to sensor_steps: inclusive time-window reads on ref_date, full reads, single and
 * bulk inserts that replace conflicting rows, and a full wipe.
 */
package com.dravatro.aktivocore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravatro.aktivocore.db.entity.SensorStepEntity

@Dao
interface SensorStepDao {

    /**
     * The T becomes a space and the Z is removed, then strftime keeps whole seconds. A string
     * strftime cannot parse yields NULL and matches nothing, and rows need a non-empty timezone.
     */
    @Query(
        """
        SELECT * FROM sensor_steps
        WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(ref_date, 'T', ' '), 'Z', ''))
        >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:startTime, 'T', ' '), 'Z', '')) AND 
        strftime('%Y-%m-%d %H:%M:%S', replace(replace(ref_date, 'T', ' '), 'Z', ''))
        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:endTime, 'T', ' '), 'Z', '')) AND timezone != ''
    """
    )
    suspend fun getByDate(startTime: String, endTime: String): List<SensorStepEntity>
    @Query("SELECT * FROM sensor_steps")
    suspend fun getAll(): List<SensorStepEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(sensorSteps: List<SensorStepEntity>)

    /**
     * REPLACE deletes any row with the same key before inserting, so re-sending a step overwrites
     * it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(sensorStepEntity: SensorStepEntity)

    @Query("DELETE FROM sensor_steps")
    suspend fun deleteAll()
}
