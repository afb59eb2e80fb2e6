/*
 * Stores sensor readings keyed by timestamp in extra_sensory_data, and reads or deletes them. The
 * insert binder and two delete statements are built once in the constructor. Every read builds a
 * pooled query, directly or through from, and passes it to query, which maps all rows and releases
 * the query. Single-returning methods defer that work until subscription; the others assert that
 * no suspending transaction is active, then run on the calling thread. The timestamp lookups
 * return the earliest row at or after the given time, not an exact match.
 */
package com.dravatro.aktivocore.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravatro.aktivocore.db.entity.ExtraSensoryDataEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Room implementation of ExtraSensoryDataDao (the extra_sensory_data table), written like Room's
 * generated code. A Single read of one row fails with NoSuchElementException when no row matches.
 */
public final class ExtraSensoryDataDao_Impl implements ExtraSensoryDataDao {
  /**
   * No ORDER BY, so the row order from getExtraSensoryData() is whatever SQLite returns, unlike
   * getAlltExtraSensoryData.
   */
  private static final String SELECT_ALL = "SELECT * FROM extra_sensory_data";
  /**
   * Finds rows with a timestamp at or after the argument, oldest first, and the lookups take the
   * first of them. With stamps "10", "20" and "30" and the argument "15", the result is the row at
   * "20"; with "35" there is none.
   */
  private static final String SELECT_FROM = "SELECT * FROM extra_sensory_data WHERE timestamp >= ? ORDER BY timestamp ASC";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExtraSensoryDataEntity> __insertionAdapter;

  /**
   * Deletes only rows whose timestamp equals the argument exactly.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExtraSensoryData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ExtraSensoryDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<ExtraSensoryDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `extra_sensory_data` (`timestamp`,`accelerometer_data`,`gyroscope_data`,`discrete_data`,`weightage`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExtraSensoryDataEntity value) {
        // The timestamp is bound with bindString and no null check, so it must be non-null; the
        // other columns may be NULL.
        stmt.bindString(1, value.getTimestamp());
        bindNullable(stmt, 2, value.getAccelerometerData());
        bindNullable(stmt, 3, value.getGyroscopeData());
        bindNullable(stmt, 4, value.getDiscreteData());
        // weightage is a boxed Integer; a present value is widened to long for bindLong.
        if (value.getWeightage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getWeightage());
        }
      }
    };
    this.__preparedStmtOfDeleteExtraSensoryData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM extra_sensory_data where timestamp = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM extra_sensory_data";
      }
    };
  }

  /**
   * Binds NULL for a null string instead of calling bindString.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Single<List<ExtraSensoryDataEntity>> getExtraSensoryData() {
    return Single.fromCallable(() -> query(RoomSQLiteQuery.acquire(SELECT_ALL, 0)));
  }

  @Override
  public List<ExtraSensoryDataEntity> getAlltExtraSensoryData() {
    __db.assertNotSuspendingTransaction();
    return query(RoomSQLiteQuery.acquire("SELECT * FROM extra_sensory_data ORDER BY timestamp ASC", 0));
  }

  @Override
  public ExtraSensoryDataEntity getExtraSensoryData(final String timestamp) {
    __db.assertNotSuspendingTransaction();
    // Every matching row is read into the list before the first is picked. An empty result,
    // including the one a null timestamp gives, returns null.
    final List<ExtraSensoryDataEntity> _rows = query(from(timestamp));
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public Single<ExtraSensoryDataEntity> getSingleExtraSensoryData(final String timestamp) {
    return Single.fromCallable(() -> {
      final List<ExtraSensoryDataEntity> _rows = query(from(timestamp));
      if (_rows.isEmpty()) {
        // The Single fails with this exception when no row is at or after timestamp.
        throw new NoSuchElementException("Query returned empty result set: " + SELECT_FROM);
      }
      return _rows.get(0);
    });
  }

  @Override
  public void insert(final ExtraSensoryDataEntity extraSensoryDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(extraSensoryDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExtraSensoryData(final String timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExtraSensoryData.acquire();
    bindNullable(_stmt, 1, timestamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExtraSensoryData.release(_stmt);
    }
  }

  @Override
  public void deleteAllExtraSensoryData() {
    __db.assertNotSuspendingTransaction();
    // The deleted row count from deleteAll is discarded here.
    deleteAll();
  }

  @Override
  public Single<Integer> deleteAllExtraSensoryDataSingle() {
    // Emits how many rows were deleted, and runs only when subscribed.
    return Single.fromCallable(this::deleteAll);
  }

  private int deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows removed, and the transaction then commits.
      final int _count = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _count;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  private static RoomSQLiteQuery from(final String timestamp) {
    // Each call acquires a new pooled query; the caller must pass it to query, which releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_FROM, 1);
    if (timestamp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, timestamp);
    }
    return _statement;
  }

  /** Runs the query and reads every row; releases the statement. */
  private List<ExtraSensoryDataEntity> query(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _timestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _acc = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerometer_data");
      final int _gyro = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_data");
      final int _discrete = CursorUtil.getColumnIndexOrThrow(_cursor, "discrete_data");
      final int _weightage = CursorUtil.getColumnIndexOrThrow(_cursor, "weightage");
      final List<ExtraSensoryDataEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // weightage is read with getInt and boxed, and only after an isNull check, so a NULL
        // column becomes null instead of 0.
        _result.add(new ExtraSensoryDataEntity(_cursor.getString(_timestamp),
            _cursor.isNull(_acc) ? null : _cursor.getString(_acc),
            _cursor.isNull(_gyro) ? null : _cursor.getString(_gyro),
            _cursor.isNull(_discrete) ? null : _cursor.getString(_discrete),
            _cursor.isNull(_weightage) ? null : _cursor.getInt(_weightage)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Type converters this DAO needs supplied from outside: none.
     */
    public static java.util.List<Class<?>> getRequiredConverters() {
        return java.util.Collections.emptyList();
    }
}
