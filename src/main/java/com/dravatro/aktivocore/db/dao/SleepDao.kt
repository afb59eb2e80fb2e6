/*
 * Room access to sleeps: window reads on start_time, lookup and delete by record_id, a
 * transactional get-then-delete that returns the removed row, and a full wipe.
 */
package com.dravatro.aktivocore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dravatro.aktivocore.db.entity.SleepEntity

@Dao
interface SleepDao {
    /**
     * There is no timezone filter here. start_time must lie between the bounds, inclusive, after
     * both sides lose T and Z and are cut to whole seconds.
     */
    @Query(
        """
        SELECT * FROM sleeps
        WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:startTime, 'T', ' '), 'Z', '')) AND 
        strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:endTime, 'T', ' '), 'Z', ''))
    """
    )
    suspend fun getByDate(startTime: String, endTime: String): List<SleepEntity>

    @Query("SELECT * FROM sleeps")
    suspend fun getAll(): List<SleepEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(sleeps: List<SleepEntity>)

    @Query("SELECT * FROM sleeps WHERE record_id = :recordId")
    suspend fun getByRecordId(recordId: String): SleepEntity?

    @Query("DELETE FROM sleeps WHERE record_id = :recordId")
    suspend fun deleteByRecordId(recordId: String)

    /**
     * The read and the delete share one transaction, so the returned entity is exactly the row
     * removed. When nothing matches, null is returned and no delete runs.
     */
    @Transaction
    suspend fun getAndDeleteByRecordId(recordId: String): SleepEntity? {
        val entity = getByRecordId(recordId)
        entity?.let { deleteByRecordId(recordId) }
        return entity
    }

    @Query("DELETE FROM sleeps")
    suspend fun deleteAll()
}
