/*
 * Implements SensorActivityDao for coroutine callers; each method returns whatever
 * CoroutinesRoom.execute returns, either the result or a suspension marker, while the work runs on
 * Room's executors. getByDate and getAll both go through read, which maps every column of
 * sensor_activities into a SensorActivityEntity. insertAll and deleteAll each run inside one
 * transaction.
 */
package com.dravatro.aktivocore.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravatro.aktivocore.db.entity.SensorActivityEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of SensorActivityDao (the sensor_activities table), written like Room's
 * generated code for suspend functions.
 */
public final class SensorActivityDao_Impl implements SensorActivityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SensorActivityEntity> __insertionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SensorActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<SensorActivityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sensor_activities` (`type`,`transition_type`,`timezone`,`ref_date`,`sdk_device_id`,`aktivo_user_id`,`created_at`,`updated_at`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensorActivityEntity value) {
        // bindString gets no null check, so every string field of the entity must be non-null when
        // inserted.
        stmt.bindString(1, value.getType());
        stmt.bindString(2, value.getTransitionType());
        stmt.bindString(3, value.getTimezone());
        stmt.bindString(4, value.getRefDate());
        stmt.bindString(5, value.getSdkDeviceId());
        stmt.bindString(6, value.getAktivoUserId());
        stmt.bindString(7, value.getCreatedAt());
        stmt.bindString(8, value.getUpdatedAt());
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM sensor_activities";
      }
    };
  }

  @Override
  public Object getByDate(final String startTime, final String endTime,
      final Continuation<? super List<SensorActivityEntity>> $completion) {
    // Both sides are normalised alike: 'T' becomes a space, 'Z' is dropped and strftime rewrites
    // the result as YYYY-MM-DD HH:MM:SS, so the text comparison orders by time. A value ending
    // T08:30:15.250Z becomes 08:30:15, dropping the fraction. A string strftime cannot parse gives
    // NULL, and the row is left out. Both bounds are inclusive, and rows whose timezone is empty
    // or NULL are skipped.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM sensor_activities"
            + " WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(ref_date, 'T', ' '), 'Z', ''))"
            + " >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(?, 'T', ' '), 'Z', '')) AND"
            + " strftime('%Y-%m-%d %H:%M:%S', replace(replace(ref_date, 'T', ' '), 'Z', ''))"
            + " <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(?, 'T', ' '), 'Z', '')) AND timezone != ''", 2);
    _statement.bindString(1, startTime);
    _statement.bindString(2, endTime);
    return read(_statement, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<SensorActivityEntity>> $completion) {
    // getAll has no filter and no ORDER BY, so row order is whatever SQLite returns.
    return read(RoomSQLiteQuery.acquire("SELECT * FROM sensor_activities", 0), $completion);
  }

  @Override
  public Object insertAll(final List<SensorActivityEntity> sensorActivities,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the work on Room's transaction executor; the explicit transaction makes
    // the whole list go in or, on any failure, none of it.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapter.insert(sensorActivities);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The shared DELETE is acquired inside the block and released after endTransaction, so a
    // failed delete still frees it.
    return CoroutinesRoom.execute(__db, true, () -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteAll.release(_stmt);
      }
    }, $completion);
  }

  private Object read(final RoomSQLiteQuery _statement,
      final Continuation<? super List<SensorActivityEntity>> $completion) {
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
      // read owns the statement: the finally block releases it, so each query passed in serves
      // exactly one call.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _transitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transition_type");
        final int _timezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
        final int _refDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_date");
        final int _sdkDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_device_id");
        final int _aktivoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "aktivo_user_id");
        final int _createdAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _updatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final List<SensorActivityEntity> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // Constructor arguments follow the entity's order with id last; the cursor is read by
          // column name, not position.
          _result.add(new SensorActivityEntity(_cursor.getString(_type), _cursor.getString(_transitionType),
              _cursor.getString(_timezone), _cursor.getString(_refDate), _cursor.getString(_sdkDeviceId),
              _cursor.getString(_aktivoUserId), _cursor.getString(_createdAt), _cursor.getString(_updatedAt),
              _cursor.getLong(_id)));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, $completion);
  }

    /**
     * Type converters this DAO needs supplied from outside: none.
     */
    public static java.util.List<Class<?>> getRequiredConverters() {
        return java.util.Collections.emptyList();
    }
}
