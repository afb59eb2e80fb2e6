/*
 * Room access to steps_per_minute: window reads on start_time, lookup and delete by record_id, an
 * atomic get-then-delete, replacing bulk inserts and a full wipe.
 */
package com.dravatro.aktivocore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dravatro.aktivocore.db.entity.StepPerMinuteEntity

@Dao
interface StepPerMinuteDao {
    /**
     * Seconds are truncated, not rounded. A start_time of 10:00:00.900Z and an endTime of
     * 10:00:00Z on the same day both become 10:00:00, so that row still passes the <= test.
     */
    @Query(
        """
        SELECT * FROM steps_per_minute
        WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:startTime, 'T', ' '), 'Z', '')) AND 
        strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:endTime, 'T', ' '), 'Z', ''))
    """
    )
    suspend fun getByDate(startTime: String, endTime: String): List<StepPerMinuteEntity>

    @Query("SELECT * FROM steps_per_minute")
    suspend fun getAll(): List<StepPerMinuteEntity>

    /**
     * Rows whose key already exists are deleted and reinserted from the new list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(stepsPerMinute: List<StepPerMinuteEntity>)

    @Query("SELECT * FROM steps_per_minute WHERE record_id = :recordId")
    suspend fun getByRecordId(recordId: String): StepPerMinuteEntity?

    @Query("DELETE FROM steps_per_minute WHERE record_id = :recordId")
    suspend fun deleteByRecordId(recordId: String)

    /**
     * The transaction keeps another write from slipping between the read and the delete. A missing
     * record_id returns null and deletes nothing.
     */
    @Transaction
    suspend fun getAndDeleteByRecordId(recordId: String): StepPerMinuteEntity? {
        val entity = getByRecordId(recordId)
        entity?.let { deleteByRecordId(recordId) }
        return entity
    }

    @Query("DELETE FROM steps_per_minute")
    suspend fun deleteAll()
}
