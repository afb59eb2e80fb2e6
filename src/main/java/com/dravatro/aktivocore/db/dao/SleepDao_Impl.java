/*
 * Stores sleep records in the sleeps table of a Room database and reads them back as SleepEntity
 * objects, with each overridden DAO method written as a suspending call handed to Room's coroutine
 * helpers. Writes go through a batch insert adapter or one of two reusable delete statements, each
 * wrapped in its own transaction. Reads build a one-off query, map each cursor row column by
 * column, and close the cursor and release the query in a finally block. Stage lists and device
 * values pass through one TypeConverters instance in both directions, so their stored forms must
 * round-trip.
 */
package com.dravatro.aktivocore.db.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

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
import com.dravatro.aktivocore.db.entity.SleepEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set in the constructor; the insert adapter and the two delete
 * statements are shared by every call on this instance.
 */
public final class SleepDao_Impl implements SleepDao {
  /**
   * Database that every statement, transaction and cursor in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper used by insertAll; it supplies the SQL text and binds the sixteen fields of one
   * SleepEntity per row.
   */
  private final EntityInsertionAdapter<SleepEntity> __insertionAdapterOfSleepEntity;

  /**
   * Converter owned by this DAO: the write path uses fromStageList and fromDevice, and the read
   * paths use toStageList and toDevice. A change to one side's format needs the matching change on
   * the other, or stored rows will no longer decode.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  /**
   * Reusable statement for deleteAll; a caller acquires it, executes it and then releases it, in
   * that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement for deleteByRecordId; its single placeholder is rebound after each acquire
   * and before execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRecordId;

  /**
   * Wires the adapter and the two shared statements to the given database; construction only
   * creates these helper objects and does not touch the table.
   */
  public SleepDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepEntity = new EntityInsertionAdapter<SleepEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder indexes used in bind: ref_date is 1, stages is 5,
        // device is 11 and updated_at is 16. OR REPLACE means a row that conflicts with an
        // existing key or unique constraint is deleted and the new row is inserted in its place,
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `sleeps` (`ref_date`,`start_time`,`end_time`,`record_id`,`stages`,`last_modified_time`,`data_origin`,`recording_method`,`start_zone_offset`,`end_zone_offset`,`device`,`sdk_device_id`,`aktivo_user_id`,`user_time_zone`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each field to the placeholder at the same position in the column list. A null field
      // is written as SQL NULL through bindNull instead of being passed to bindString or bindBlob.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SleepEntity value) {
        if (value.getRefDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getRefDate());
        }
        if (value.getStartTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEndTime());
        }
        if (value.getRecordId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getRecordId());
        }
        // Stages are stored as a BLOB produced by the converter; a null result from the converter
        // leaves the column NULL.
        final byte[] _tmp = __typeConverters.fromStageList(value.getStages());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindBlob(5, _tmp);
        }
        if (value.getLastModifiedTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLastModifiedTime());
        }
        if (value.getDataOrigin() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDataOrigin());
        }
        if (value.getRecordingMethod() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getRecordingMethod());
        }
        if (value.getStartZoneOffset() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getStartZoneOffset());
        }
        if (value.getEndZoneOffset() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getEndZoneOffset());
        }
        // The device is stored as TEXT produced by the converter, with a null result written as
        // NULL.
        final String _tmp_1 = __typeConverters.fromDevice(value.getDevice());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        if (value.getSdkDeviceId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getSdkDeviceId());
        }
        if (value.getAktivoUserId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getAktivoUserId());
        }
        if (value.getUserTimeZone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getUserTimeZone());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getUpdatedAt());
        }
      }
    };
    // With no WHERE clause, this statement removes every row of the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sleeps";
        return _query;
      }
    };
    // Every row whose record_id equals the bound value is removed, so several rows go if they
    // share that id.
    this.__preparedStmtOfDeleteByRecordId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sleeps WHERE record_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the converter this class needs is created directly in a field,
   * not supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole list in one write transaction. Either every entity is stored or, if any
   * insert throws, endTransaction runs without setTransactionSuccessful and all of them roll back.
   * An empty list opens and commits a transaction that changes nothing.
   */
  @Override
  public Object insertAll(final List<SleepEntity> sleeps, final Continuation<? super Unit> $completion) {
    // The true flag tells Room that the callable runs as a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes the insert once for each element of the list; a null
          // element would fail on its first getter inside bind.
          __insertionAdapterOfSleepEntity.insert(sleeps);
          // Marking success before returning is what makes endTransaction commit; skipping it
          // would roll the batch back with no error raised.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike, so the transaction is closed even when insert
          // throws.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released only after
        // it ends, so this statement object stays with this call for the whole delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The count of removed rows returned here is discarded; the method reports only
          // completion.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release sits inside finally after endTransaction, so the statement is returned for
          // reuse whether the delete commits or throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes by record id in its own transaction, in the same acquire, bind, execute, release order
   * as deleteAll.
   */
  @Override
  public Object deleteByRecordId(final String recordId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The placeholder is bound right after acquire and before the transaction opens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecordId.acquire();
        int _argIndex = 1;
        // A null id is bound as SQL NULL. Because record_id = NULL is never true in SQL, such a
        // call deletes nothing.
        if (recordId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, recordId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByRecordId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Loads every row of the table. The query has no ORDER BY, so row order is not defined, and an
   * empty table gives an empty list rather than null.
   */
  @Override
  public Object getAll(final Continuation<? super List<SleepEntity>> $completion) {
    final String _sql = "SELECT * FROM sleeps";
    // Acquired with zero arguments because the SQL has no placeholders; it is released in the
    // finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means this read is not wrapped in a transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SleepEntity>>() {
      @Override
      public List<SleepEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. Each lookup throws if SELECT *
          // did not return that column, so a renamed or dropped column fails here instead of
          // producing wrong data.
          final int _cursorIndexOfRefDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_date");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
          final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
          final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_time");
          final int _cursorIndexOfDataOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "data_origin");
          final int _cursorIndexOfRecordingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "recording_method");
          final int _cursorIndexOfStartZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "start_zone_offset");
          final int _cursorIndexOfEndZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "end_zone_offset");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfSdkDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_device_id");
          final int _cursorIndexOfAktivoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "aktivo_user_id");
          final int _cursorIndexOfUserTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_time_zone");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sized to the cursor's row count so the list does not need to grow while it fills.
          final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
          // Each pass maps one row. Every string column is checked with isNull first, so SQL NULL
          // becomes a Java null.
          while (_cursor.moveToNext()) {
            final SleepEntity _item;
            final String _tmpRefDate;
            if (_cursor.isNull(_cursorIndexOfRefDate)) {
              _tmpRefDate = null;
            } else {
              _tmpRefDate = _cursor.getString(_cursorIndexOfRefDate);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            }
            // The stages BLOB is read raw and handed to the converter whether it is NULL or not,
            // so toStageList decides what a missing value turns into.
            final List<SleepEntity.Stage> _tmpStages;
            final byte[] _tmp;
            if (_cursor.isNull(_cursorIndexOfStages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getBlob(_cursorIndexOfStages);
            }
            _tmpStages = __typeConverters.toStageList(_tmp);
            final String _tmpLastModifiedTime;
            if (_cursor.isNull(_cursorIndexOfLastModifiedTime)) {
              _tmpLastModifiedTime = null;
            } else {
              _tmpLastModifiedTime = _cursor.getString(_cursorIndexOfLastModifiedTime);
            }
            final String _tmpDataOrigin;
            if (_cursor.isNull(_cursorIndexOfDataOrigin)) {
              _tmpDataOrigin = null;
            } else {
              _tmpDataOrigin = _cursor.getString(_cursorIndexOfDataOrigin);
            }
            final String _tmpRecordingMethod;
            if (_cursor.isNull(_cursorIndexOfRecordingMethod)) {
              _tmpRecordingMethod = null;
            } else {
              _tmpRecordingMethod = _cursor.getString(_cursorIndexOfRecordingMethod);
            }
            final String _tmpStartZoneOffset;
            if (_cursor.isNull(_cursorIndexOfStartZoneOffset)) {
              _tmpStartZoneOffset = null;
            } else {
              _tmpStartZoneOffset = _cursor.getString(_cursorIndexOfStartZoneOffset);
            }
            final String _tmpEndZoneOffset;
            if (_cursor.isNull(_cursorIndexOfEndZoneOffset)) {
              _tmpEndZoneOffset = null;
            } else {
              _tmpEndZoneOffset = _cursor.getString(_cursorIndexOfEndZoneOffset);
            }
            // The device TEXT value likewise goes through toDevice even when it is NULL.
            final DeviceEntity _tmpDevice;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDevice);
            }
            _tmpDevice = __typeConverters.toDevice(_tmp_1);
            final String _tmpSdkDeviceId;
            if (_cursor.isNull(_cursorIndexOfSdkDeviceId)) {
              _tmpSdkDeviceId = null;
            } else {
              _tmpSdkDeviceId = _cursor.getString(_cursorIndexOfSdkDeviceId);
            }
            final String _tmpAktivoUserId;
            if (_cursor.isNull(_cursorIndexOfAktivoUserId)) {
              _tmpAktivoUserId = null;
            } else {
              _tmpAktivoUserId = _cursor.getString(_cursorIndexOfAktivoUserId);
            }
            final String _tmpUserTimeZone;
            if (_cursor.isNull(_cursorIndexOfUserTimeZone)) {
              _tmpUserTimeZone = null;
            } else {
              _tmpUserTimeZone = _cursor.getString(_cursorIndexOfUserTimeZone);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // Constructor arguments are positional and follow the table's column order. Reordering
            // SleepEntity's String parameters would still compile but would quietly swap fields
            // here.
            _item = new SleepEntity(_tmpRefDate,_tmpStartTime,_tmpEndTime,_tmpRecordId,_tmpStages,_tmpLastModifiedTime,_tmpDataOrigin,_tmpRecordingMethod,_tmpStartZoneOffset,_tmpEndZoneOffset,_tmpDevice,_tmpSdkDeviceId,_tmpAktivoUserId,_tmpUserTimeZone,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every exit path, including an exception
          // thrown by a converter or a column lookup.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Runs the interface's default body inside RoomDatabaseKt.withTransaction. Any DAO calls that
   * body makes on this database join one transaction, which commits as a whole or rolls back if
   * the body throws.
   */
  @Override
  public Object getAndDeleteByRecordId(final String recordId,
      final Continuation<? super SleepEntity> $completion) {
    // Calls SleepDao.super explicitly because this class overrides the same method; calling it on
    // this would re-enter the transaction wrapper again and again.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return SleepDao.super.getAndDeleteByRecordId(recordId, __cont);
    }, $completion);
  }

  /**
   * Returns rows whose start_time lies between the two bounds, inclusive at both ends. Only
   * start_time is compared, so a record that begins before startDateUtc but ends inside the range
   * is not returned.
   */
  @Override
  public Object getByDate(final String startDateUtc, final String endDateUtc,
      final Continuation<? super List<SleepEntity>> $completion) {
    // Both sides are rewritten before comparison. Replacing T with a space and removing Z turns a
    // value shaped like YYYY-MM-DDTHH:MM:SSZ into YYYY-MM-DD HH:MM:SS, and strftime emits it in
    // that fixed format, so text order matches time order. %S drops fractional seconds. A value
    // strftime cannot parse becomes NULL, which fails both comparisons and excludes the row.
    final String _sql = "\n"
            + "        SELECT * FROM sleeps\n"
            + "        WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))\n"
            + "        >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(?, 'T', ' '), 'Z', '')) AND \n"
            + "        strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))\n"
            + "        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(?, 'T', ' '), 'Z', ''))\n"
            + "    ";
    // Two arguments: index 1 is the lower bound and index 2 the upper bound, in the order the
    // placeholders appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound becomes SQL NULL, which makes every comparison unknown, so the query then
    // returns an empty list.
    if (startDateUtc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDateUtc);
    }
    _argIndex = 2;
    if (endDateUtc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDateUtc);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SleepEntity>>() {
      @Override
      public List<SleepEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRefDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_date");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
          final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
          final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_time");
          final int _cursorIndexOfDataOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "data_origin");
          final int _cursorIndexOfRecordingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "recording_method");
          final int _cursorIndexOfStartZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "start_zone_offset");
          final int _cursorIndexOfEndZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "end_zone_offset");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfSdkDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_device_id");
          final int _cursorIndexOfAktivoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "aktivo_user_id");
          final int _cursorIndexOfUserTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_time_zone");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
          // Rows are mapped exactly as in getAll, with the same null checks and converter calls
          // for stages and device.
          while (_cursor.moveToNext()) {
            final SleepEntity _item;
            final String _tmpRefDate;
            if (_cursor.isNull(_cursorIndexOfRefDate)) {
              _tmpRefDate = null;
            } else {
              _tmpRefDate = _cursor.getString(_cursorIndexOfRefDate);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            }
            final List<SleepEntity.Stage> _tmpStages;
            final byte[] _tmp;
            if (_cursor.isNull(_cursorIndexOfStages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getBlob(_cursorIndexOfStages);
            }
            _tmpStages = __typeConverters.toStageList(_tmp);
            final String _tmpLastModifiedTime;
            if (_cursor.isNull(_cursorIndexOfLastModifiedTime)) {
              _tmpLastModifiedTime = null;
            } else {
              _tmpLastModifiedTime = _cursor.getString(_cursorIndexOfLastModifiedTime);
            }
            final String _tmpDataOrigin;
            if (_cursor.isNull(_cursorIndexOfDataOrigin)) {
              _tmpDataOrigin = null;
            } else {
              _tmpDataOrigin = _cursor.getString(_cursorIndexOfDataOrigin);
            }
            final String _tmpRecordingMethod;
            if (_cursor.isNull(_cursorIndexOfRecordingMethod)) {
              _tmpRecordingMethod = null;
            } else {
              _tmpRecordingMethod = _cursor.getString(_cursorIndexOfRecordingMethod);
            }
            final String _tmpStartZoneOffset;
            if (_cursor.isNull(_cursorIndexOfStartZoneOffset)) {
              _tmpStartZoneOffset = null;
            } else {
              _tmpStartZoneOffset = _cursor.getString(_cursorIndexOfStartZoneOffset);
            }
            final String _tmpEndZoneOffset;
            if (_cursor.isNull(_cursorIndexOfEndZoneOffset)) {
              _tmpEndZoneOffset = null;
            } else {
              _tmpEndZoneOffset = _cursor.getString(_cursorIndexOfEndZoneOffset);
            }
            final DeviceEntity _tmpDevice;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDevice);
            }
            _tmpDevice = __typeConverters.toDevice(_tmp_1);
            final String _tmpSdkDeviceId;
            if (_cursor.isNull(_cursorIndexOfSdkDeviceId)) {
              _tmpSdkDeviceId = null;
            } else {
              _tmpSdkDeviceId = _cursor.getString(_cursorIndexOfSdkDeviceId);
            }
            final String _tmpAktivoUserId;
            if (_cursor.isNull(_cursorIndexOfAktivoUserId)) {
              _tmpAktivoUserId = null;
            } else {
              _tmpAktivoUserId = _cursor.getString(_cursorIndexOfAktivoUserId);
            }
            final String _tmpUserTimeZone;
            if (_cursor.isNull(_cursorIndexOfUserTimeZone)) {
              _tmpUserTimeZone = null;
            } else {
              _tmpUserTimeZone = _cursor.getString(_cursorIndexOfUserTimeZone);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new SleepEntity(_tmpRefDate,_tmpStartTime,_tmpEndTime,_tmpRecordId,_tmpStages,_tmpLastModifiedTime,_tmpDataOrigin,_tmpRecordingMethod,_tmpStartZoneOffset,_tmpEndZoneOffset,_tmpDevice,_tmpSdkDeviceId,_tmpAktivoUserId,_tmpUserTimeZone,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both resources are released here even when no row fell inside the range.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up rows by record_id and maps at most one. If several rows share the id, only the row
   * the cursor yields first is returned; if none match, the result is null.
   */
  @Override
  public Object getByRecordId(final String recordId,
      final Continuation<? super SleepEntity> $completion) {
    final String _sql = "SELECT * FROM sleeps WHERE record_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Since record_id = NULL never matches, the result in that case is
    // null.
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SleepEntity>() {
      @Override
      public SleepEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRefDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_date");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
          final int _cursorIndexOfStages = CursorUtil.getColumnIndexOrThrow(_cursor, "stages");
          final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_time");
          final int _cursorIndexOfDataOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "data_origin");
          final int _cursorIndexOfRecordingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "recording_method");
          final int _cursorIndexOfStartZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "start_zone_offset");
          final int _cursorIndexOfEndZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "end_zone_offset");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfSdkDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_device_id");
          final int _cursorIndexOfAktivoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "aktivo_user_id");
          final int _cursorIndexOfUserTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_time_zone");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final SleepEntity _result;
          // A false return from moveToFirst means the query found no rows, which is reported as
          // null rather than as an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpRefDate;
            if (_cursor.isNull(_cursorIndexOfRefDate)) {
              _tmpRefDate = null;
            } else {
              _tmpRefDate = _cursor.getString(_cursorIndexOfRefDate);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            }
            final List<SleepEntity.Stage> _tmpStages;
            final byte[] _tmp;
            if (_cursor.isNull(_cursorIndexOfStages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getBlob(_cursorIndexOfStages);
            }
            _tmpStages = __typeConverters.toStageList(_tmp);
            final String _tmpLastModifiedTime;
            if (_cursor.isNull(_cursorIndexOfLastModifiedTime)) {
              _tmpLastModifiedTime = null;
            } else {
              _tmpLastModifiedTime = _cursor.getString(_cursorIndexOfLastModifiedTime);
            }
            final String _tmpDataOrigin;
            if (_cursor.isNull(_cursorIndexOfDataOrigin)) {
              _tmpDataOrigin = null;
            } else {
              _tmpDataOrigin = _cursor.getString(_cursorIndexOfDataOrigin);
            }
            final String _tmpRecordingMethod;
            if (_cursor.isNull(_cursorIndexOfRecordingMethod)) {
              _tmpRecordingMethod = null;
            } else {
              _tmpRecordingMethod = _cursor.getString(_cursorIndexOfRecordingMethod);
            }
            final String _tmpStartZoneOffset;
            if (_cursor.isNull(_cursorIndexOfStartZoneOffset)) {
              _tmpStartZoneOffset = null;
            } else {
              _tmpStartZoneOffset = _cursor.getString(_cursorIndexOfStartZoneOffset);
            }
            final String _tmpEndZoneOffset;
            if (_cursor.isNull(_cursorIndexOfEndZoneOffset)) {
              _tmpEndZoneOffset = null;
            } else {
              _tmpEndZoneOffset = _cursor.getString(_cursorIndexOfEndZoneOffset);
            }
            final DeviceEntity _tmpDevice;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDevice);
            }
            _tmpDevice = __typeConverters.toDevice(_tmp_1);
            final String _tmpSdkDeviceId;
            if (_cursor.isNull(_cursorIndexOfSdkDeviceId)) {
              _tmpSdkDeviceId = null;
            } else {
              _tmpSdkDeviceId = _cursor.getString(_cursorIndexOfSdkDeviceId);
            }
            final String _tmpAktivoUserId;
            if (_cursor.isNull(_cursorIndexOfAktivoUserId)) {
              _tmpAktivoUserId = null;
            } else {
              _tmpAktivoUserId = _cursor.getString(_cursorIndexOfAktivoUserId);
            }
            final String _tmpUserTimeZone;
            if (_cursor.isNull(_cursorIndexOfUserTimeZone)) {
              _tmpUserTimeZone = null;
            } else {
              _tmpUserTimeZone = _cursor.getString(_cursorIndexOfUserTimeZone);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result = new SleepEntity(_tmpRefDate,_tmpStartTime,_tmpEndTime,_tmpRecordId,_tmpStages,_tmpLastModifiedTime,_tmpDataOrigin,_tmpRecordingMethod,_tmpStartZoneOffset,_tmpEndZoneOffset,_tmpDevice,_tmpSdkDeviceId,_tmpAktivoUserId,_tmpUserTimeZone,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every exit, including the path where no
          // row matched.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
