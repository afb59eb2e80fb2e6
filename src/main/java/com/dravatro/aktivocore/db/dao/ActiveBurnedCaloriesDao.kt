/*
 * Reads, time-windows, upserts and deletes active_burned_calories rows through Room suspend
 * queries, with record_id as the key for single-row reads and deletes.
 */
package com.dravatro.aktivocore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dravatro.aktivocore.db.entity.ActiveBurnedCaloriesEntity

@Dao
interface ActiveBurnedCaloriesDao {
    @Query("SELECT * FROM active_burned_calories")
    suspend fun getAll(): List<ActiveBurnedCaloriesEntity>

    @Query("SELECT * FROM active_burned_calories WHERE record_id = :recordId")
    suspend fun getByRecordId(recordId: String): ActiveBurnedCaloriesEntity?

    @Query(
        """
        SELECT * FROM active_burned_calories
        WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:startTime, 'T', ' '), 'Z', '')) AND 
        strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:endTime, 'T', ' '), 'Z', ''))
    """,
    )
    /**
     * Both sides of each comparison are rewritten from text like YYYY-MM-DDThh:mm:ss.sssZ to
     * YYYY-MM-DD hh:mm:ss, so strftime compares whole seconds in one format. Fractions are
     * dropped, both bounds are inclusive, and text strftime cannot parse yields NULL and matches
     * nothing.
     */
    suspend fun getByDate(startTime: String, endTime: String): List<ActiveBurnedCaloriesEntity>

    @Query("DELETE FROM active_burned_calories WHERE record_id = :recordId")
    suspend fun deleteByRecordId(recordId: String)

    @Transaction
    suspend fun getAndDeleteByRecordId(recordId: String): ActiveBurnedCaloriesEntity? {
        // Runs in one transaction, so the returned row is the one removed; the delete runs only
        // when the row exists.
        val entity = getByRecordId(recordId)
        entity?.let { deleteByRecordId(recordId) }
        return entity
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(activeBurnedCalories: List<ActiveBurnedCaloriesEntity>)

    @Query("DELETE FROM active_burned_calories")
    suspend fun deleteAll()
}
