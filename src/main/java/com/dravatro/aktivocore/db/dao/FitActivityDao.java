/*
 * Room reads and writes FitActivityDataTable rows: all rows newest id first, one row by id, an
 * upsert and a wipe of the table. The two writes return a Completable, so nothing runs until it is
 * subscribed.
 */
package com.dravatro.aktivocore.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.dravatro.aktivocore.db.entity.FitActivityDataEntity;
import io.reactivex.Completable;
import java.util.List;

/**
 * Checksums of the last synced Google Fit days, one row per day index.
 */
@Dao
public interface FitActivityDao {
    @Query("SELECT * FROM FitActivityDataTable ORDER BY id DESC")
    List<FitActivityDataEntity> getGoogleFitActivityList();

    @Query("SELECT * FROM FitActivityDataTable WHERE id = :id")
    FitActivityDataEntity getGoogleFitActivity(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(FitActivityDataEntity fitActivityDataEntity);

    @Query("DELETE FROM FitActivityDataTable")
    Completable deleteAll();
}
