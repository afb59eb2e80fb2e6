/*
 * Room access to daily_steps rows: fetch all, fetch one by record_id, fetch by start_time window,
 * bulk upsert, and delete one or all.
 */
package com.dravatro.aktivocore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dravatro.aktivocore.db.entity.DailyStepEntity

@Dao
interface DailyStepDao {
    @Query("SELECT * FROM daily_steps")
    suspend fun getAll(): List<DailyStepEntity>

    @Query("SELECT * FROM daily_steps WHERE record_id = :recordId")
    suspend fun getByRecordId(recordId: String): DailyStepEntity?

    @Query(
        """
        SELECT * FROM daily_steps
        WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:startTime, 'T', ' '), 'Z', '')) AND 
        strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:endTime, 'T', ' '), 'Z', ''))
    """,
    )
    /**
     * start_time and both parameters lose their T and Z, so strftime reads them as the same SQLite
     * datetime. A row is returned when its start, truncated to the second, falls on or between the
     * bounds.
     */
    suspend fun getByDate(startTime: String, endTime: String): List<DailyStepEntity>

    @Query("DELETE FROM daily_steps WHERE record_id = :recordId")
    suspend fun deleteByRecordId(recordId: String)

    @Transaction
    suspend fun getAndDeleteByRecordId(recordId: String): DailyStepEntity? {
        val entity = getByRecordId(recordId)
        entity?.let { deleteByRecordId(recordId) }
        return entity
    }

    /**
     * With REPLACE, a row whose key clashes with an existing one deletes the old row and inserts
     * the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(dailySteps: List<DailyStepEntity>)

    @Query("DELETE FROM daily_steps")
    suspend fun deleteAll()
}
