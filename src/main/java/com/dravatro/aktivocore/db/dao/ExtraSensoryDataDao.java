/*
 * Declares Room queries on the extra_sensory_data table: reading all rows or those from a
 * timestamp onward, inserting with replacement on a key clash, and deleting one timestamp or the
 * whole table, with some methods blocking and others wrapped in an Rx Single.
 */
package com.dravatro.aktivocore.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dravatro.aktivocore.db.entity.ExtraSensoryDataEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ExtraSensoryDataDao {

    @Query("SELECT * FROM extra_sensory_data")
    Single<List<ExtraSensoryDataEntity>> getExtraSensoryData();

    @Query("SELECT * FROM extra_sensory_data ORDER BY timestamp ASC")
    List<ExtraSensoryDataEntity> getAlltExtraSensoryData();

    /**
     * Room maps only the first matching row; there is no ORDER BY, so which row comes back when
     * several match is not fixed.
     */
    @Query("SELECT * FROM extra_sensory_data WHERE timestamp >= :timestamp")
    ExtraSensoryDataEntity getExtraSensoryData(String timestamp);

    @Query("SELECT * FROM extra_sensory_data WHERE timestamp >= :timestamp")
    Single<ExtraSensoryDataEntity> getSingleExtraSensoryData(String timestamp);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ExtraSensoryDataEntity extraSensoryDataEntity);

    @Query("DELETE FROM extra_sensory_data where timestamp = :timestamp")
    void deleteExtraSensoryData(String timestamp);

    @Query("DELETE FROM extra_sensory_data")
    void deleteAllExtraSensoryData();

    @Query("DELETE FROM extra_sensory_data")
    Single<Integer> deleteAllExtraSensoryDataSingle();
}
