/*
 * Blocking Room DAO for FitSleepDataTable, except insert and deleteAll, which return RxJava
 * Completables that do their work only when subscribed.
 */
package com.dravatro.aktivocore.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravatro.aktivocore.db.entity.FitSleepDataEntity
import io.reactivex.Completable

@Dao
interface FitSleepDao {
    @Query("SELECT * FROM FitSleepDataTable ORDER BY id DESC")
    fun getFitSleepDataList(): List<FitSleepDataEntity>

    @Query("SELECT * FROM FitSleepDataTable WHERE id = :id")
    fun getFitSleepData(id: Int): FitSleepDataEntity

    /**
     * With REPLACE, inserting an entity whose key already exists overwrites that row once the
     * Completable is subscribed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fitSleepDataEntity: FitSleepDataEntity): Completable

    @Delete
    fun delete(fitSleepDataEntity: FitSleepDataEntity)

    @Query("DELETE FROM FitSleepDataTable")
    fun deleteAll(): Completable
}
