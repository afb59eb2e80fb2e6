/*
 * Implements SensorStepDao over sensor_steps for coroutine callers, returning whatever
 * CoroutinesRoom.execute yields: the result when done or a suspension marker. getByDate and getAll
 * hand a query to read, which runs it off the caller's thread and maps each row to a
 * SensorStepEntity. insertAll, insert and deleteAll run their writes inside transactions on Room's
 * transaction executor.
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

import com.dravatro.aktivocore.db.entity.SensorStepEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of SensorStepDao (the sensor_steps table), written like Room's
 * generated code for suspend functions.
 */
public final class SensorStepDao_Impl implements SensorStepDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SensorStepEntity> __insertionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SensorStepDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<SensorStepEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sensor_steps` (`id`,`event_timestamp`,`ref_date`,`timezone`,`step`,`accuracy`,`sensor_type`,`sdk_device_id`,`aktivo_user_id`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SensorStepEntity value) {
        // String fields are bound without a null check, so each must be non-null; step and
        // accuracy go in as integers.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getEventTimestamp());
        stmt.bindString(3, value.getRefDate());
        stmt.bindString(4, value.getTimezone());
        stmt.bindLong(5, value.getStep());
        stmt.bindLong(6, value.getAccuracy());
        stmt.bindString(7, value.getSensorType());
        stmt.bindString(8, value.getSdkDeviceId());
        stmt.bindString(9, value.getAktivoUserId());
        stmt.bindString(10, value.getCreatedAt());
        stmt.bindString(11, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM sensor_steps";
      }
    };
  }

  @Override
  public Object getByDate(final String startTime, final String endTime,
      final Continuation<? super List<SensorStepEntity>> $completion) {
    // ref_date and both bounds become YYYY-MM-DD HH:MM:SS text before comparing: 'T' becomes a
    // space and 'Z' is removed, so a time written T23:59:59Z and one written with a space before
    // 23:59:59 compare equal. Fractions of a second are dropped, and unparsable text yields NULL
    // and excludes the row. The range is inclusive at both ends, and rows with an empty or NULL
    // timezone never match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM sensor_steps"
            + " WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(ref_date, 'T', ' '), 'Z', ''))"
            + " >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(?, 'T', ' '), 'Z', '')) AND"
            + " strftime('%Y-%m-%d %H:%M:%S', replace(replace(ref_date, 'T', ' '), 'Z', ''))"
            + " <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(?, 'T', ' '), 'Z', '')) AND timezone != ''", 2);
    _statement.bindString(1, startTime);
    _statement.bindString(2, endTime);
    return read(_statement, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<SensorStepEntity>> $completion) {
    // Returns every row, in no set order.
    return read(RoomSQLiteQuery.acquire("SELECT * FROM sensor_steps", 0), $completion);
  }

  @Override
  public Object insertAll(final List<SensorStepEntity> sensorSteps,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // One transaction covers the whole list, so a failure part way leaves none of the rows
        // written; an empty list commits nothing.
        __insertionAdapter.insert(sensorSteps);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final SensorStepEntity sensorStepEntity, final Continuation<? super Unit> $completion) {
    // Same path as insertAll for a single entity, with its own transaction.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapter.insert(sensorStepEntity);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      // Taken inside the block so each call gets the shared statement, and returned in finally
      // after endTransaction even if the delete throws.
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
      final Continuation<? super List<SensorStepEntity>> $completion) {
    // Cancelling the calling coroutine triggers this signal, which stops the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for the read; the query runs on Room's query
    // executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _eventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
        final int _refDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_date");
        final int _timezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
        final int _step = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
        final int _accuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
        final int _sensorType = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_type");
        final int _sdkDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_device_id");
        final int _aktivoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "aktivo_user_id");
        final int _createdAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _updatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final List<SensorStepEntity> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // Columns are looked up by name once per query, and the constructor takes them in table
          // order, id first.
          _result.add(new SensorStepEntity(_cursor.getInt(_id), _cursor.getString(_eventTimestamp),
              _cursor.getString(_refDate), _cursor.getString(_timezone), _cursor.getInt(_step),
              _cursor.getInt(_accuracy), _cursor.getString(_sensorType), _cursor.getString(_sdkDeviceId),
              _cursor.getString(_aktivoUserId), _cursor.getString(_createdAt), _cursor.getString(_updatedAt)));
        }
        return _result;
      } finally {
        _cursor.close();
        // The statement is released here, after the cursor closes, so each statement passed to
        // read is used for one call only.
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
