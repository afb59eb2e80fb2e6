/*
 * Stores and queries total-calories records in total_calories_burned. Reads run outside
 * transactions and build entities row by row through __entityFromCursor. Writes each open their
 * own transaction, and getAndDeleteByRecordId runs the interface default body inside
 * withTransaction. List and device fields are turned into text by TypeConverters on insert and
 * parsed back on read. getByDate compares start_time with its bounds only after rewriting both to
 * one timestamp format.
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
import com.dravatro.aktivocore.db.entity.TotalCaloriesBurnedEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the `total_calories_burned` table, written by hand in the form Room generates (the
 * generated sources were not part of the tree). Columns are read by name, list and time columns go
 * through {@link TypeConverters}.
 */
public final class TotalCaloriesBurnedDao_Impl implements TotalCaloriesBurnedDao {
  /**
   * Database that every query, statement and transaction in this DAO runs against; set once by the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds the 16-column INSERT OR REPLACE statement; built once in the constructor and reused by
   * insertAll.
   */
  private final EntityInsertionAdapter<TotalCaloriesBurnedEntity> __insertionAdapterOfTotalCaloriesBurnedEntity;

  /**
   * Shared by binding and row mapping, so list and device columns use the same text form when
   * written and when read.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  /**
   * Only stores the database and builds the insertion adapter; no SQL runs here.
   */
  public TotalCaloriesBurnedDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTotalCaloriesBurnedEntity = new EntityInsertionAdapter<TotalCaloriesBurnedEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes positions 1 to 16 used by bind below. A row that clashes on a
        // primary key or unique constraint is replaced rather than making the insert fail.
        return "INSERT OR REPLACE INTO `total_calories_burned` (`ref_date`,`start_time`,`end_time`,`record_id`,`calories`,`calories_values`,`start_zone_offsets`,`end_zone_offsets`,`recording_methods`,`data_origins`,`devices`,`sdk_device_id`,`aktivo_user_id`,`user_time_zone`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TotalCaloriesBurnedEntity value) {
        // Each text field binds SQL NULL when its getter returns null, so the two cases can never
        // be confused.
        final String _v1 = value.getRefDate();
        if (_v1 == null) { statement.bindNull(1); } else { statement.bindString(1, _v1); }
        final String _v2 = value.getStartTime();
        if (_v2 == null) { statement.bindNull(2); } else { statement.bindString(2, _v2); }
        final String _v3 = value.getEndTime();
        if (_v3 == null) { statement.bindNull(3); } else { statement.bindString(3, _v3); }
        final String _v4 = value.getRecordId();
        if (_v4 == null) { statement.bindNull(4); } else { statement.bindString(4, _v4); }
        // calories is a primitive double, so it is bound directly and has no null case.
        statement.bindDouble(5, value.getCalories());
        // List fields are turned into text by the converters; a null converter result binds NULL
        // at that position.
        final String _v6 = __typeConverters.fromDoubleList(value.getCaloriesValues());
        if (_v6 == null) { statement.bindNull(6); } else { statement.bindString(6, _v6); }
        final String _v7 = __typeConverters.fromStringList(value.getStartZoneOffsets());
        if (_v7 == null) { statement.bindNull(7); } else { statement.bindString(7, _v7); }
        final String _v8 = __typeConverters.fromStringList(value.getEndZoneOffsets());
        if (_v8 == null) { statement.bindNull(8); } else { statement.bindString(8, _v8); }
        final String _v9 = __typeConverters.fromStringList(value.getRecordingMethods());
        if (_v9 == null) { statement.bindNull(9); } else { statement.bindString(9, _v9); }
        final String _v10 = __typeConverters.fromStringList(value.getDataOrigins());
        if (_v10 == null) { statement.bindNull(10); } else { statement.bindString(10, _v10); }
        // devices is the only column holding DeviceEntity values and has its own list converter.
        final String _v11 = __typeConverters.fromDeviceList(value.getDevices());
        if (_v11 == null) { statement.bindNull(11); } else { statement.bindString(11, _v11); }
        final String _v12 = value.getSdkDeviceId();
        if (_v12 == null) { statement.bindNull(12); } else { statement.bindString(12, _v12); }
        final String _v13 = value.getAktivoUserId();
        if (_v13 == null) { statement.bindNull(13); } else { statement.bindString(13, _v13); }
        final String _v14 = value.getUserTimeZone();
        if (_v14 == null) { statement.bindNull(14); } else { statement.bindString(14, _v14); }
        final String _v15 = value.getCreatedAt();
        if (_v15 == null) { statement.bindNull(15); } else { statement.bindString(15, _v15); }
        final String _v16 = value.getUpdatedAt();
        if (_v16 == null) { statement.bindNull(16); } else { statement.bindString(16, _v16); }
      }
    };
  }

  /**
   * Tells Room this DAO needs no converter classes supplied from outside; the converter instance
   * is created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getAll(final Continuation<? super List<TotalCaloriesBurnedEntity>> $completion) {
    final String _sql = "SELECT * FROM total_calories_burned";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TotalCaloriesBurnedEntity>>() {
      @Override
      public List<TotalCaloriesBurnedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from getCount, so the row loop never needs to grow it.
          final List<TotalCaloriesBurnedEntity> _result = new ArrayList<TotalCaloriesBurnedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByRecordId(final String recordId, final Continuation<? super TotalCaloriesBurnedEntity> $completion) {
    final String _sql = "SELECT * FROM total_calories_burned WHERE record_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _a1 = recordId;
    if (_a1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _a1); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TotalCaloriesBurnedEntity>() {
      @Override
      public TotalCaloriesBurnedEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByDate(final String startTime, final String endTime, final Continuation<? super List<TotalCaloriesBurnedEntity>> $completion) {
    // Stored values and bounds are both rewritten before comparing. For example, text shaped like
    // YYYY-MM-DDThh:mm:ssZ has T replaced by a space and Z removed, and strftime then gives
    // YYYY-MM-DD hh:mm:ss. These fixed-width strings sort in time order. %S drops fractional
    // seconds, and text strftime cannot parse becomes NULL, so that row is left out.
    final String _sql = "\n" + "        SELECT * FROM total_calories_burned\n" + "        WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))\n" + "        >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(?, 'T', ' '), 'Z', '')) AND \n" + "        strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))\n" + "        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(?, 'T', ' '), 'Z', ''))\n" + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    final String _a1 = startTime;
    // A null bound is bound as NULL, which makes the comparison NULL for every row, so no rows are
    // returned.
    if (_a1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _a1); }
    final String _a2 = endTime;
    if (_a2 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _a2); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TotalCaloriesBurnedEntity>>() {
      @Override
      public List<TotalCaloriesBurnedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same mapping loop as getAll, so an empty range gives an empty list.
          final List<TotalCaloriesBurnedEntity> _result = new ArrayList<TotalCaloriesBurnedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByRecordId(final String recordId, final Continuation<? super Unit> $completion) {
    final SharedSQLiteStatement _shared = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM total_calories_burned WHERE record_id = ?";
      }
    };
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before the transaction opens. The statement is released only after
        // endTransaction has committed or rolled back.
        final SupportSQLiteStatement _statement = _shared.acquire();
        final String _a1 = recordId;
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

  @Override
  public Object getAndDeleteByRecordId(final String recordId, final Continuation<? super TotalCaloriesBurnedEntity> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TotalCaloriesBurnedDao.super.getAndDeleteByRecordId(recordId, __cont), $completion);
  }

  @Override
  public Object insertAll(final List<TotalCaloriesBurnedEntity> totalCaloriesBurned, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds each element in turn to the same compiled statement and executes it
          // once per element.
          __insertionAdapterOfTotalCaloriesBurnedEntity.insert(totalCaloriesBurned);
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
    final SharedSQLiteStatement _shared = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM total_calories_burned";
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
          _shared.release(_statement);
        }
      }
    }, $completion);
  }

  /**
   * Maps the cursor's current row, so the caller must already have positioned the cursor on a row.
   * Each column is located by name, and getColumnIndexOrThrow throws if that column is missing
   * from the result.
   */
  private TotalCaloriesBurnedEntity __entityFromCursor(final Cursor _cursor) {
    final int _iRefDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_date");
    final String _tmpRefDate = _cursor.isNull(_iRefDate) ? null : _cursor.getString(_iRefDate);
    final int _iStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
    final String _tmpStartTime = _cursor.isNull(_iStartTime) ? null : _cursor.getString(_iStartTime);
    final int _iEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
    final String _tmpEndTime = _cursor.isNull(_iEndTime) ? null : _cursor.getString(_iEndTime);
    final int _iRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
    final String _tmpRecordId = _cursor.isNull(_iRecordId) ? null : _cursor.getString(_iRecordId);
    // calories is read straight into a primitive double, with no isNull check in front of it.
    final double _tmpCalories = _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "calories"));
    final int _iCaloriesValues = CursorUtil.getColumnIndexOrThrow(_cursor, "calories_values");
    final String _sCaloriesValues = _cursor.isNull(_iCaloriesValues) ? null : _cursor.getString(_iCaloriesValues);
    // A NULL list column yields a null list, not an empty one. The converter runs only when text
    // is present.
    final List<Double> _tmpCaloriesValues = _sCaloriesValues == null ? null : __typeConverters.toDoubleList(_sCaloriesValues);
    final int _iStartZoneOffsets = CursorUtil.getColumnIndexOrThrow(_cursor, "start_zone_offsets");
    final String _sStartZoneOffsets = _cursor.isNull(_iStartZoneOffsets) ? null : _cursor.getString(_iStartZoneOffsets);
    final List<String> _tmpStartZoneOffsets = _sStartZoneOffsets == null ? null : __typeConverters.toStringList(_sStartZoneOffsets);
    final int _iEndZoneOffsets = CursorUtil.getColumnIndexOrThrow(_cursor, "end_zone_offsets");
    final String _sEndZoneOffsets = _cursor.isNull(_iEndZoneOffsets) ? null : _cursor.getString(_iEndZoneOffsets);
    final List<String> _tmpEndZoneOffsets = _sEndZoneOffsets == null ? null : __typeConverters.toStringList(_sEndZoneOffsets);
    final int _iRecordingMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "recording_methods");
    final String _sRecordingMethods = _cursor.isNull(_iRecordingMethods) ? null : _cursor.getString(_iRecordingMethods);
    final List<String> _tmpRecordingMethods = _sRecordingMethods == null ? null : __typeConverters.toStringList(_sRecordingMethods);
    final int _iDataOrigins = CursorUtil.getColumnIndexOrThrow(_cursor, "data_origins");
    final String _sDataOrigins = _cursor.isNull(_iDataOrigins) ? null : _cursor.getString(_iDataOrigins);
    final List<String> _tmpDataOrigins = _sDataOrigins == null ? null : __typeConverters.toStringList(_sDataOrigins);
    final int _iDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "devices");
    final String _sDevices = _cursor.isNull(_iDevices) ? null : _cursor.getString(_iDevices);
    // devices is parsed back into DeviceEntity values with the same converter instance that
    // serialised them in bind.
    final List<DeviceEntity> _tmpDevices = _sDevices == null ? null : __typeConverters.toDeviceList(_sDevices);
    final int _iSdkDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_device_id");
    final String _tmpSdkDeviceId = _cursor.isNull(_iSdkDeviceId) ? null : _cursor.getString(_iSdkDeviceId);
    final int _iAktivoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "aktivo_user_id");
    final String _tmpAktivoUserId = _cursor.isNull(_iAktivoUserId) ? null : _cursor.getString(_iAktivoUserId);
    final int _iUserTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_time_zone");
    final String _tmpUserTimeZone = _cursor.isNull(_iUserTimeZone) ? null : _cursor.getString(_iUserTimeZone);
    final int _iCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
    final String _tmpCreatedAt = _cursor.isNull(_iCreatedAt) ? null : _cursor.getString(_iCreatedAt);
    final int _iUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
    final String _tmpUpdatedAt = _cursor.isNull(_iUpdatedAt) ? null : _cursor.getString(_iUpdatedAt);
    // Constructor arguments follow the same column order as the INSERT statement, so any new
    // column has to be added in both places at the same position.
    return new TotalCaloriesBurnedEntity(_tmpRefDate, _tmpStartTime, _tmpEndTime, _tmpRecordId, _tmpCalories, _tmpCaloriesValues, _tmpStartZoneOffsets, _tmpEndZoneOffsets, _tmpRecordingMethods, _tmpDataOrigins, _tmpDevices, _tmpSdkDeviceId, _tmpAktivoUserId, _tmpUserTimeZone, _tmpCreatedAt, _tmpUpdatedAt);
  }
}
