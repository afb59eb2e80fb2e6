/*
 * Room access to total_calories_burned: window reads on start_time, lookup and delete by
 * record_id, a transactional get-then-delete, replacing bulk inserts and a full wipe.
 */
package com.dravatro.aktivocore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dravatro.aktivocore.db.entity.TotalCaloriesBurnedEntity

@Dao
interface TotalCaloriesBurnedDao {

    /**
     * Stored start_time and both bounds are rewritten from ISO form to a space-separated,
     * whole-second string before an inclusive compare. Unparseable values give NULL and the row is
     * left out, and there is no timezone filter.
     */
    @Query(
        """
        SELECT * FROM total_calories_burned
        WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:startTime, 'T', ' '), 'Z', '')) AND 
        strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:endTime, 'T', ' '), 'Z', ''))
    """
    )
    suspend fun getByDate(startTime: String, endTime: String): List<TotalCaloriesBurnedEntity>

    @Query("SELECT * FROM total_calories_burned")
    suspend fun getAll(): List<TotalCaloriesBurnedEntity>

    /**
     * On a key conflict the old row is deleted and the new one inserted, so the last list wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(totalCaloriesBurned: List<TotalCaloriesBurnedEntity>)

    @Query("SELECT * FROM total_calories_burned WHERE record_id = :recordId")
    suspend fun getByRecordId(recordId: String): TotalCaloriesBurnedEntity?

    @Query("DELETE FROM total_calories_burned WHERE record_id = :recordId")
    suspend fun deleteByRecordId(recordId: String)

    /**
     * The fetch and the delete run atomically, so the caller gets the exact row removed. A null
     * result means no row had that record_id and none was deleted.
     */
    @Transaction
    suspend fun getAndDeleteByRecordId(recordId: String): TotalCaloriesBurnedEntity? {
        val entity = getByRecordId(recordId)
        entity?.let { deleteByRecordId(recordId) }
        return entity
    }

    /**
     * Wipes every row, unlike deleteByRecordId, which removes only one.
     */
    @Query("DELETE FROM total_calories_burned")
    suspend fun deleteAll()
}
