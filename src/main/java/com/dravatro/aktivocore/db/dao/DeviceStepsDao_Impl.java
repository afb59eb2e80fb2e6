/*
 * Stores and reads step rows of the device_steps table for Kotlin coroutine callers. Each public
 * method wraps its SQL in a Callable and hands it to CoroutinesRoom.execute, which suspends the
 * caller until Room has run it and then resumes the Continuation with the result. Writes pass true
 * for the in-transaction flag and wrap their statement in begin, setTransactionSuccessful and end,
 * so an exception leaves the table unchanged. Every row that is read goes through
 * __entityFromCursor. The same TypeConverters instance encodes steps_list on insert and decodes it
 * on read.
 */
package com.dravatro.aktivocore.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dravatro.aktivocore.db.TypeConverters;
import com.dravatro.aktivocore.db.entity.DeviceEntity;
import com.dravatro.aktivocore.db.entity.devicesteps.DeviceStepsEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the `device_steps` table, written by hand in the form Room generates (the
 * generated sources were not part of the tree). Columns are read by name, list and time columns go
 * through {@link TypeConverters}.
 */
public final class DeviceStepsDao_Impl implements DeviceStepsDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO. Its INSERT OR REPLACE means a row whose key already exists is overwritten
   * rather than raising a constraint error.
   */
  private final EntityInsertionAdapter<DeviceStepsEntity> __insertionAdapterOfDeviceStepsEntity;

  /**
   * Shared by the insert binder and __entityFromCursor, so steps_list is written and read back
   * with the same encoding.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  public DeviceStepsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceStepsEntity = new EntityInsertionAdapter<DeviceStepsEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here must match the bind indexes below: 1 start_time, 2 ref_date, 3
        // user_id, 4 device_id, 5 steps_list.
        return "INSERT OR REPLACE INTO `device_steps` (`start_time`,`ref_date`,`user_id`,`device_id`,`steps_list`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DeviceStepsEntity value) {
        final String _v1 = value.getStartTime();
        if (_v1 == null) { statement.bindNull(1); } else { statement.bindString(1, _v1); }
        final String _v2 = value.getRefDate();
        if (_v2 == null) { statement.bindNull(2); } else { statement.bindString(2, _v2); }
        final String _v3 = value.getUserId();
        if (_v3 == null) { statement.bindNull(3); } else { statement.bindString(3, _v3); }
        final String _v4 = value.getDeviceId();
        if (_v4 == null) { statement.bindNull(4); } else { statement.bindString(4, _v4); }
        // The integer list is stored as one text column; if the converter yields null, the column
        // is bound as NULL.
        final String _v5 = __typeConverters.fromIntList(value.getStepsList());
        if (_v5 == null) { statement.bindNull(5); } else { statement.bindString(5, _v5); }
      }
    };
  }

  /**
   * Empty, because the only converter this DAO uses is the instance it creates itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getDeviceSteps(final String startTime, final String endTime, final Continuation<? super List<DeviceStepsEntity>> $completion) {
    // Both sides are normalised before comparing. The replace calls turn text shaped like
    // YYYY-MM-DDTHH:MM:SSZ into YYYY-MM-DD HH:MM:SS, and strftime reformats it, so stored and
    // argument times compare in one format. Both bounds are inclusive. A null argument, or text
    // that strftime cannot parse, gives NULL, and that row is not returned.
    final String _sql = "\n" + "        SELECT * FROM device_steps\n" + "        WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))\n" + "        >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(?, 'T', ' '), 'Z', '')) AND \n" + "        strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))\n" + "        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(?, 'T', ' '), 'Z', ''))\n" + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    final String _a1 = startTime;
    if (_a1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _a1); }
    final String _a2 = endTime;
    if (_a2 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _a2); }
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceStepsEntity>>() {
      @Override
      public List<DeviceStepsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count so the list does not regrow while it fills.
          final List<DeviceStepsEntity> _result = new ArrayList<DeviceStepsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only here, after the Callable has run, because the bound arguments must stay
          // in place until the query executes.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<DeviceStepsEntity> deviceSteps, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction, so a failure on any row stores none of
        // them.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceStepsEntity.insert(deviceSteps);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // A new SharedSQLiteStatement is made on each call, so the compiled statement is not reused
    // between calls.
    final SharedSQLiteStatement _shared = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM device_steps";
      }
    };
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _statement = _shared.acquire();
        __db.beginTransaction();
        try {
          _statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returned to the shared statement only after the transaction has ended.
          _shared.release(_statement);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final String startTime, final Continuation<? super Unit> $completion) {
    final SharedSQLiteStatement _shared = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose start_time is at or before the argument, using the same
        // normalisation as getDeviceSteps; a null argument matches no rows.
        return "\n" + "        DELETE FROM device_steps WHERE\n" + "        strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))\n" + "        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(?, 'T', ' '), 'Z', ''))\n" + "    ";
      }
    };
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _statement = _shared.acquire();
        // The argument is bound after acquire, inside the Callable, on the thread that executes
        // the delete.
        final String _a1 = startTime;
        if (_a1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _a1); }
        __db.beginTransaction();
        try {
          _statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _shared.release(_statement);
        }
      }
    }, $completion);
  }

  /**
   * Column indexes are looked up by name for each row, so the mapping holds for any column order
   * that SELECT * returns; a missing column throws IllegalArgumentException.
   */
  private DeviceStepsEntity __entityFromCursor(final Cursor _cursor) {
    final int _iStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
    final String _tmpStartTime = _cursor.isNull(_iStartTime) ? null : _cursor.getString(_iStartTime);
    final int _iRefDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_date");
    final String _tmpRefDate = _cursor.isNull(_iRefDate) ? null : _cursor.getString(_iRefDate);
    final int _iUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final String _tmpUserId = _cursor.isNull(_iUserId) ? null : _cursor.getString(_iUserId);
    final int _iDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
    final String _tmpDeviceId = _cursor.isNull(_iDeviceId) ? null : _cursor.getString(_iDeviceId);
    final int _iStepsList = CursorUtil.getColumnIndexOrThrow(_cursor, "steps_list");
    final String _sStepsList = _cursor.isNull(_iStepsList) ? null : _cursor.getString(_iStepsList);
    // A NULL steps_list stays null without calling the converter.
    final List<Integer> _tmpStepsList = _sStepsList == null ? null : __typeConverters.toIntList(_sStepsList);
    return new DeviceStepsEntity(_tmpStartTime, _tmpRefDate, _tmpUserId, _tmpDeviceId, _tmpStepsList);
  }
}
