/*
 * Implements FitActivityDao on a RoomDatabase. Both reads build a RoomSQLiteQuery and pass it to
 * the private query helper, which turns every cursor row into a FitActivityDataEntity on the
 * calling thread. The two writes are wrapped in Completable.fromAction, so each runs in its own
 * transaction only when subscribed, once per subscription. The insert adapter and the DELETE
 * statement are built once in the constructor and reused by every call.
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

import com.dravatro.aktivocore.db.entity.FitActivityDataEntity;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of FitActivityDao (the FitActivityDataTable table of day checksums), written like Room's generated code.
 */
public final class FitActivityDao_Impl implements FitActivityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FitActivityDataEntity> __insertionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FitActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<FitActivityDataEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing row overwrite it rather than
        // fail.
        return "INSERT OR REPLACE INTO `FitActivityDataTable` (`id`,`date`,`checksum`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FitActivityDataEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDate());
        // A null checksum is stored as SQL NULL, and query maps NULL back to null.
        if (value.getChecksum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecksum());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM FitActivityDataTable";
      }
    };
  }

  @Override
  public List<FitActivityDataEntity> getGoogleFitActivityList() {
    // Room throws here when this blocking read is called inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    return query(RoomSQLiteQuery.acquire("SELECT * FROM FitActivityDataTable ORDER BY id DESC", 0));
  }

  @Override
  public FitActivityDataEntity getGoogleFitActivity(final int id) {
    __db.assertNotSuspendingTransaction();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FitActivityDataTable WHERE id = ?", 1);
    _statement.bindLong(1, id);
    final List<FitActivityDataEntity> _rows = query(_statement);
    // No matching row gives null; should several rows match, only the first is returned.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public Completable insert(final FitActivityDataEntity entity) {
    return Completable.fromAction(() -> {
      __db.beginTransaction();
      try {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back;
        // the error goes to the subscriber.
        __insertionAdapter.insert(entity);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromAction(() -> {
      // The statement is released only after endTransaction, so it is free for the next deleteAll
      // even when the delete fails.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteAll.release(_stmt);
      }
    });
  }

  /** Runs the query and reads every row; releases the statement. */
  private List<FitActivityDataEntity> query(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once by name; a missing column throws rather than reading the wrong
      // field.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _date = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _checksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final List<FitActivityDataEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new FitActivityDataEntity(_cursor.getInt(_id), _cursor.getLong(_date),
            _cursor.isNull(_checksum) ? null : _cursor.getString(_checksum)));
      }
      return _result;
    } finally {
      // Runs even on a throw; the released statement returns to Room's pool, so callers must not
      // use it afterwards.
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
