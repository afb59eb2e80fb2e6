/*
 * Declares Room operations on the events table: a replacing insert, plus reads and a delete that
 * each use an inclusive device_time cutoff.
 */
package com.dravatro.aktivocore.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.dravatro.aktivocore.db.entity.EventsEntity;
import io.reactivex.Single;
import java.util.List;

/**
 * User and SDK events waiting to be sent; see EventsDao_Impl for the generated side.
 */
@Dao
public interface EventsDao {
    /**
     * The Single emits the new row's rowid, after replacing any row with a conflicting key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insert(EventsEntity eventsEntity);

    @Query("DELETE FROM events WHERE device_time <= :timeStamp")
    void deleteAllEvents(String timeStamp);

    @Query("SELECT * FROM events WHERE device_time <= :timeStamp ORDER BY device_time ASC")
    List<EventsEntity> getEvents(String timeStamp);

    /**
     * Same query as getEvents, deferred until subscription.
     */
    @Query("SELECT * FROM events WHERE device_time <= :timeStamp ORDER BY device_time ASC")
    Single<List<EventsEntity>> getAllEvents(String timeStamp);
}
