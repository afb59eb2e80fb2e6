/*
 * Carries out the ErrorLogDao operations on the error_log table through Room's low-level statement
 * API. The insert binder and the delete statement are built once in the constructor and reused.
 * Every read builds a pooled RoomSQLiteQuery and hands it to the private query helper, which maps
 * the rows and releases the query. The Rx methods only wrap work in Completable.fromAction or
 * Single.fromCallable, so nothing touches the database until subscription, while the plain methods
 * execute at once on the calling thread.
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

import com.dravatro.aktivocore.db.entity.ErrorLogEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of ErrorLogDao (the error_log table), written like Room's generated code.
 */
public final class ErrorLogDao_Impl implements ErrorLogDao {
  private final RoomDatabase __db;

  /**
   * Writes all seven columns with INSERT OR REPLACE, so an entity whose key already exists
   * overwrites the stored row.
   */
  private final EntityInsertionAdapter<ErrorLogEntity> __insertionAdapterOfErrorLogEntity;

  /**
   * One compiled DELETE reused across calls; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllErrorLogs;

  public ErrorLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorLogEntity = new EntityInsertionAdapter<ErrorLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `error_log` (`timestamp`,`message`,`app_name`,`app_version`,`environment`,`log_level`,`user_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorLogEntity value) {
        // bindString is called without null checks, so each of the seven entity fields must be
        // non-null when inserted.
        stmt.bindString(1, value.getTimestamp());
        stmt.bindString(2, value.getMessage());
        stmt.bindString(3, value.getAppName());
        stmt.bindString(4, value.getAppVersion());
        stmt.bindString(5, value.getEnvironment());
        stmt.bindString(6, value.getLogLevel());
        stmt.bindString(7, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteAllErrorLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM error_log";
      }
    };
  }

  @Override
  public Completable insert(final ErrorLogEntity errorLogEntity) {
    // fromAction defers the insert until subscription; the transaction rolls back if the adapter
    // throws.
    return Completable.fromAction(() -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfErrorLogEntity.insert(errorLogEntity);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Single<List<ErrorLogEntity>> getAllErrorLogs() {
    // Same SQL as getErrorLogs(); the query runs on whatever thread subscribes, with no
    // assertNotSuspendingTransaction check.
    return Single.fromCallable(() -> query(RoomSQLiteQuery.acquire("SELECT * FROM error_log ORDER BY timestamp ASC", 0)));
  }

  @Override
  public List<ErrorLogEntity> getErrorLogs(final String timestamp) {
    // Room throws here if the thread is inside a suspending transaction, where blocking DAO calls
    // are not allowed.
    __db.assertNotSuspendingTransaction();
    final RoomSQLiteQuery _statement =
        RoomSQLiteQuery.acquire("SELECT * FROM error_log WHERE timestamp <= ? ORDER BY timestamp ASC", 1);
    // A null timestamp binds NULL, and timestamp <= NULL is never true, so the result is empty.
    if (timestamp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, timestamp);
    }
    return query(_statement);
  }

  @Override
  public List<ErrorLogEntity> getErrorLogs() {
    __db.assertNotSuspendingTransaction();
    return query(RoomSQLiteQuery.acquire("SELECT * FROM error_log ORDER BY timestamp ASC", 0));
  }

  @Override
  public void deleteAllErrorLogs() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllErrorLogs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllErrorLogs.release(_stmt);
    }
  }

  /** Runs the query and reads every row; releases the statement. */
  private List<ErrorLogEntity> query(final RoomSQLiteQuery _statement) {
    // Column indexes are resolved once before the loop and reused for every row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _timestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _message = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _appName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _appVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _environment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
      final int _logLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "log_level");
      final int _userId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<ErrorLogEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ErrorLogEntity(_cursor.getString(_timestamp), _cursor.getString(_message),
            _cursor.getString(_appName), _cursor.getString(_appVersion), _cursor.getString(_environment),
            _cursor.getString(_logLevel), _cursor.getString(_userId)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the pooled query after the cursor closes, so callers must not reuse the statement
      // they passed in.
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
