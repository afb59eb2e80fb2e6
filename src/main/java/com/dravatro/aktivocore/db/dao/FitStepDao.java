/*
 * Room declarations for FitStepDataTable: read every row newest id first, read one row by id,
 * upsert one row and delete all rows. The writes come back as Completables that run only once
 * subscribed.
 */
package com.dravatro.aktivocore.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.dravatro.aktivocore.db.entity.FitStepDataEntity;
import io.reactivex.Completable;
import java.util.List;

/**
 * Checksums of the last synced Google Fit days, one row per day index.
 */
@Dao
public interface FitStepDao {
    @Query("SELECT * FROM FitStepDataTable ORDER BY id DESC")
    List<FitStepDataEntity> getFitStepDataList();

    @Query("SELECT * FROM FitStepDataTable WHERE id = :id")
    FitStepDataEntity getFitStepData(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(FitStepDataEntity fitStepDataEntity);

    @Query("DELETE FROM FitStepDataTable")
    Completable deleteAll();
}
