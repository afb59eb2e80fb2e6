/*
 * Declares Room operations on error_log: a replacing insert, three reads ordered oldest timestamp
 * first, and a delete of all rows. The Completable and Single forms run when subscribed; the plain
 * forms run on the calling thread.
 */
package com.dravatro.aktivocore.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.dravatro.aktivocore.db.entity.ErrorLogEntity;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.List;

/**
 * Log lines waiting to be sent to the log server.
 */
@Dao
public interface ErrorLogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(ErrorLogEntity errorLogEntity);

    @Query("SELECT * FROM error_log ORDER BY timestamp ASC")
    Single<List<ErrorLogEntity>> getAllErrorLogs();

    /**
     * The cutoff is inclusive: rows stamped exactly at timestamp are returned.
     */
    @Query("SELECT * FROM error_log WHERE timestamp <= :timestamp ORDER BY timestamp ASC")
    List<ErrorLogEntity> getErrorLogs(String timestamp);

    @Query("SELECT * FROM error_log ORDER BY timestamp ASC")
    List<ErrorLogEntity> getErrorLogs();

    @Query("DELETE FROM error_log")
    void deleteAllErrorLogs();
}
