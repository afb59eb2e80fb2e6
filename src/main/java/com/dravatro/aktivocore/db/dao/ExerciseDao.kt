/*
 * Room DAO over the exercises table, offering the same record_id lookup, inclusive start_time
 * window, atomic get-and-delete and replace-on-conflict insert as the other per-metric DAOs.
 */
package com.dravatro.aktivocore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dravatro.aktivocore.db.entity.ExerciseEntity

@Dao
interface ExerciseDao {
    @Query("SELECT * FROM exercises")
    suspend fun getAll(): List<ExerciseEntity>

    @Query("SELECT * FROM exercises WHERE record_id = :recordId")
    suspend fun getByRecordId(recordId: String): ExerciseEntity?

    @Query(
        """
        SELECT * FROM exercises
        WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:startTime, 'T', ' '), 'Z', '')) AND 
        strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))
        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(:endTime, 'T', ' '), 'Z', ''))
    """,
    )
    /**
     * Returns exercises starting from startTime through endTime inclusive. Callers pass instants
     * as ISO text, and stripping T and Z lets strftime parse both them and the stored column.
     */
    suspend fun getByDate(startTime: String, endTime: String): List<ExerciseEntity>

    @Query("DELETE FROM exercises WHERE record_id = :recordId")
    suspend fun deleteByRecordId(recordId: String)

    @Transaction
    suspend fun getAndDeleteByRecordId(recordId: String): ExerciseEntity? {
        // If no row matches, nothing is deleted and null is returned.
        val entity = getByRecordId(recordId)
        entity?.let { deleteByRecordId(recordId) }
        return entity
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(exercises: List<ExerciseEntity>)

    @Query("DELETE FROM exercises")
    suspend fun deleteAll()
}
