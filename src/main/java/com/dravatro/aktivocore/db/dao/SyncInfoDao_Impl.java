/*
 * Keeps sync bookkeeping in the sync_info table. getSyncInfo reads one row, insertSyncInfo writes
 * a whole row, and each single-column update method has no WHERE clause, so it changes every row.
 * Each method builds its SQL and hands a Callable to CoroutinesRoom.execute along with the
 * caller's continuation. The callable does the cursor or statement work inside Room's executor.
 * Instant columns pass through one shared TypeConverters instance, to text on write and back on
 * read. The two combined update methods run SyncInfoDao's default bodies inside withTransaction.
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
import com.dravatro.aktivocore.db.entity.SyncInfoEntity;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the `sync_info` table, written by hand in the form Room generates (the
 * generated sources were not part of the tree). Columns are read by name, list and time columns go
 * through {@link TypeConverters}.
 */
public final class SyncInfoDao_Impl implements SyncInfoDao {
  /**
   * Database that every query, statement and transaction in this DAO runs against; set once by the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertSyncInfo call; it holds the whole-row
   * INSERT OR REPLACE statement.
   */
  private final EntityInsertionAdapter<SyncInfoEntity> __insertionAdapterOfSyncInfoEntity;

  /**
   * Used both when binding and when reading rows, so Instant values are mapped to and from text
   * the same way in both directions.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  /**
   * Only stores the database and prepares the insertion adapter; no SQL runs until a DAO method is
   * called.
   */
  public SyncInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncInfoEntity = new EntityInsertionAdapter<SyncInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 to SQL as NULL and stores any other id as given. OR REPLACE
        // makes a row whose key already exists be overwritten instead of failing the insert.
        return "INSERT OR REPLACE INTO `sync_info` (`id`,`current_sensor_sync_start_time`,`current_sensor_sync_end_time`,`health_connect_next_changes_token`,`device_steps_sync_start_time`,`device_steps_sync_end_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SyncInfoEntity value) {
        // The id is bound as a plain number so that nullif in the query sees 0 for an entity whose
        // id was left at 0.
        statement.bindLong(1, value.getId());
        // Each Instant column is converted to text before binding; when the converter returns
        // null, SQL NULL is bound in that position.
        final String _v2 = __typeConverters.fromInstant(value.getCurrentSensorSyncStartTime());
        if (_v2 == null) { statement.bindNull(2); } else { statement.bindString(2, _v2); }
        final String _v3 = __typeConverters.fromInstant(value.getCurrentSensorSyncEndTime());
        if (_v3 == null) { statement.bindNull(3); } else { statement.bindString(3, _v3); }
        // The changes token is already a String, so it is bound without going through a converter.
        final String _v4 = value.getHealthConnectNextChangesToken();
        if (_v4 == null) { statement.bindNull(4); } else { statement.bindString(4, _v4); }
        final String _v5 = __typeConverters.fromInstant(value.getDeviceStepsSyncStartTime());
        if (_v5 == null) { statement.bindNull(5); } else { statement.bindString(5, _v5); }
        final String _v6 = __typeConverters.fromInstant(value.getDeviceStepsSyncEndTime());
        if (_v6 == null) { statement.bindNull(6); } else { statement.bindString(6, _v6); }
      }
    };
  }

  /**
   * Tells Room this DAO needs no converter classes supplied from outside; the converter instance
   * it uses is created in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getSyncInfo(final Continuation<? super SyncInfoEntity> $completion) {
    final String _sql = "SELECT * FROM sync_info LIMIT 1";
    // Acquired outside the callable and released in its finally block, so the pooled query object
    // is returned whether mapping succeeds or throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SyncInfoEntity>() {
      @Override
      public SyncInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // moveToFirst returns false on an empty result, and that case becomes a null result
          // instead of an entity.
          return _cursor.moveToFirst() ? __entityFromCursor(_cursor) : null;
        } finally {
          // The cursor is closed before the statement is released. Both happen in finally, so a
          // failure inside __entityFromCursor still frees them.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSyncInfo(final SyncInfoEntity syncInfoEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
        // finally then commits, or rolls back when the transaction was never marked successful.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSyncInfoEntity.insert(syncInfoEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDeviceStepsEndTime(final Instant syncTime, final Continuation<? super Unit> $completion) {
    final SharedSQLiteStatement _shared = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE sync_info SET device_steps_sync_end_time = ?";
      }
    };
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The value is bound before the transaction opens; if the converter gives null, the column
        // is set to SQL NULL.
        final SupportSQLiteStatement _statement = _shared.acquire();
        final String _a1 = __typeConverters.fromInstant(syncTime);
        if (_a1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _a1); }
        __db.beginTransaction();
        try {
          // The affected-row count is not returned, so a caller cannot tell from this method
          // whether any row existed.
          _statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is handed back to its holder only after endTransaction, so it is never
          // released while the transaction is still open.
          _shared.release(_statement);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDeviceStepsStartTime(final Instant syncTime, final Continuation<? super Unit> $completion) {
    final SharedSQLiteStatement _shared = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE sync_info SET device_steps_sync_start_time = ?";
      }
    };
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _statement = _shared.acquire();
        final String _a1 = __typeConverters.fromInstant(syncTime);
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
  public Object updateHealthConnectNextChangesToken(final String changesToken, final Continuation<? super Unit> $completion) {
    final SharedSQLiteStatement _shared = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE sync_info SET health_connect_next_changes_token = ?";
      }
    };
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _statement = _shared.acquire();
        final String _a1 = changesToken;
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
  public Object updateLastSensorSyncStartTime(final Instant startTime, final Continuation<? super Unit> $completion) {
    final SharedSQLiteStatement _shared = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE sync_info SET current_sensor_sync_start_time = ?";
      }
    };
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _statement = _shared.acquire();
        final String _a1 = __typeConverters.fromInstant(startTime);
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
  public Object updateLastSensorSyncEndTime(final Instant endTime, final Continuation<? super Unit> $completion) {
    final SharedSQLiteStatement _shared = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE sync_info SET current_sensor_sync_end_time = ?";
      }
    };
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _statement = _shared.acquire();
        final String _a1 = __typeConverters.fromInstant(endTime);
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
  public Object updateLastSensorSyncInfo(final Instant startTime, final Instant endTime, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SyncInfoDao.super.updateLastSensorSyncInfo(startTime, endTime, __cont), $completion);
  }

  @Override
  public Object updateDeviceStepsSyncInfo(final Instant startTime, final Instant endTime, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SyncInfoDao.super.updateDeviceStepsSyncInfo(startTime, endTime, __cont), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    final SharedSQLiteStatement _shared = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM sync_info";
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
   * Maps the cursor's current row, so the caller must already have moved the cursor onto a row.
   * Each column is located by name, and getColumnIndexOrThrow throws if the query result lacks
   * that column.
   */
  private SyncInfoEntity __entityFromCursor(final Cursor _cursor) {
    final int _tmpId = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
    final int _iCurrentSensorSyncStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "current_sensor_sync_start_time");
    // Checking isNull before getString keeps a NULL column as null, so the converter only ever
    // receives stored text.
    final String _sCurrentSensorSyncStartTime = _cursor.isNull(_iCurrentSensorSyncStartTime) ? null : _cursor.getString(_iCurrentSensorSyncStartTime);
    final Instant _tmpCurrentSensorSyncStartTime = _sCurrentSensorSyncStartTime == null ? null : __typeConverters.toInstant(_sCurrentSensorSyncStartTime);
    final int _iCurrentSensorSyncEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "current_sensor_sync_end_time");
    final String _sCurrentSensorSyncEndTime = _cursor.isNull(_iCurrentSensorSyncEndTime) ? null : _cursor.getString(_iCurrentSensorSyncEndTime);
    final Instant _tmpCurrentSensorSyncEndTime = _sCurrentSensorSyncEndTime == null ? null : __typeConverters.toInstant(_sCurrentSensorSyncEndTime);
    final int _iHealthConnectNextChangesToken = CursorUtil.getColumnIndexOrThrow(_cursor, "health_connect_next_changes_token");
    // The token column is read as plain text without conversion.
    final String _tmpHealthConnectNextChangesToken = _cursor.isNull(_iHealthConnectNextChangesToken) ? null : _cursor.getString(_iHealthConnectNextChangesToken);
    final int _iDeviceStepsSyncStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "device_steps_sync_start_time");
    final String _sDeviceStepsSyncStartTime = _cursor.isNull(_iDeviceStepsSyncStartTime) ? null : _cursor.getString(_iDeviceStepsSyncStartTime);
    final Instant _tmpDeviceStepsSyncStartTime = _sDeviceStepsSyncStartTime == null ? null : __typeConverters.toInstant(_sDeviceStepsSyncStartTime);
    final int _iDeviceStepsSyncEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "device_steps_sync_end_time");
    final String _sDeviceStepsSyncEndTime = _cursor.isNull(_iDeviceStepsSyncEndTime) ? null : _cursor.getString(_iDeviceStepsSyncEndTime);
    final Instant _tmpDeviceStepsSyncEndTime = _sDeviceStepsSyncEndTime == null ? null : __typeConverters.toInstant(_sDeviceStepsSyncEndTime);
    // Constructor arguments follow the entity's field order; the id is read with getInt even
    // though the adapter binds it with bindLong.
    return new SyncInfoEntity(_tmpId, _tmpCurrentSensorSyncStartTime, _tmpCurrentSensorSyncEndTime, _tmpHealthConnectNextChangesToken, _tmpDeviceStepsSyncStartTime, _tmpDeviceStepsSyncEndTime);
  }
}
