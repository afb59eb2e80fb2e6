/*
 * Stores and reads analytics events in the Room table events, where every one of the eleven
 * columns is bound and read as text. Inserts run inside a transaction that commits only when the
 * statement completes, so an exception rolls it back. Deletes borrow one shared prepared statement
 * and hand it back after each call. Each read builds its own pooled query with one bound argument.
 * Both reads and the delete select rows with device_time <= the given string, so pairing a read
 * with a delete that uses the same value targets the same set of rows.
 */
package com.dravatro.aktivocore.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravatro.aktivocore.db.entity.EventsEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventsDao_Impl implements EventsDao {
  /**
   * Database handle shared by every method; it supplies the transaction calls and the query helper
   * used below.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert statement and the per-field binding; insert() reaches the table only through
   * this adapter.
   */
  private final EntityInsertionAdapter<EventsEntity> __insertionAdapterOfEventsEntity;

  /**
   * Reusable delete statement; each caller must acquire it and later release it, as
   * deleteAllEvents does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;

  public EventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventsEntity = new EntityInsertionAdapter<EventsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a unique or primary key
        // replace that row instead of failing the insert. The column order here fixes placeholder
        // positions 1 to 11, which bind below must follow exactly.
        return "INSERT OR REPLACE INTO `events` (`device_time`,`timezone`,`event_type`,`event_sub_type`,`screen_name`,`device_id`,`device_state`,`app_open_session_id`,`sdk_version`,`client_version`,`user_language`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventsEntity value) {
        // Every getter follows the same pattern: a null value is bound with bindNull and becomes
        // SQL NULL, and a non-null value is bound as text at its column's position.
        if (value.getDeviceTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceTime());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimezone());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventType());
        }
        if (value.getEventSubType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventSubType());
        }
        if (value.getScreenName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScreenName());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceId());
        }
        if (value.getDeviceState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceState());
        }
        if (value.getAppOpenSessionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppOpenSessionId());
        }
        if (value.getSdkVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSdkVersion());
        }
        if (value.getClientVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClientVersion());
        }
        if (value.getUserLanguage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserLanguage());
        }
      }
    };
    this.__preparedStmtOfDeleteAllEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every row whose device_time is at or before the bound value; with a NULL
        // argument the comparison is never true, so nothing is deleted.
        final String _query = "DELETE FROM events WHERE device_time <= ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insert(final EventsEntity eventsEntity) {
    // Nothing runs until the Single is subscribed, and each subscription performs a fresh insert
    // on the subscribing thread.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Yields the row id of the row just written, which becomes the Single's value.
          long _result = __insertionAdapterOfEventsEntity.insertAndReturnId(eventsEntity);
          // Success is marked only after the insert returns; if it throws, this line is skipped
          // and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteAllEvents(String timeStamp) {
    // This method blocks the calling thread, so it refuses to run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; the finally block returns it even when the delete throws, so
    // later calls can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvents.acquire();
    int _argIndex = 1;
    // A null timeStamp binds NULL, which matches no row, so the call then deletes nothing.
    if (timeStamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timeStamp);
    }
    __db.beginTransaction();
    try {
      // The count of removed rows is not returned, so callers cannot tell how many events were
      // deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEvents.release(_stmt);
    }
  }

  @Override
  public List<EventsEntity> getEvents(String timeStamp) {
    // Same filter as the delete, returned oldest first by string order of device_time; for
    // example, with timeStamp "5", rows "3" and "4" come back in that order, and a later
    // deleteAllEvents("5") removes exactly those rows unless more matching rows are written in
    // between.
    final String _sql = "SELECT * FROM events WHERE device_time <= ? ORDER BY device_time ASC";
    // Takes a pooled query object sized for one argument; the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (timeStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeStamp);
    }
    // Runs the query on the calling thread and blocks it until all rows are read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; if a column is missing this
      // throws instead of reading the wrong field.
      final int _cursorIndexOfDeviceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "device_time");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfEventSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_sub_type");
      final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_name");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceState = CursorUtil.getColumnIndexOrThrow(_cursor, "device_state");
      final int _cursorIndexOfAppOpenSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_open_session_id");
      final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_version");
      final int _cursorIndexOfClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "client_version");
      final int _cursorIndexOfUserLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "user_language");
      // Capacity comes from the row count, so no matching rows yields an empty list, never null.
      final List<EventsEntity> _result = new ArrayList<EventsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventsEntity _item;
        final String _tmpDeviceTime;
        // Each column is checked for NULL before reading, so a NULL cell becomes a null field on
        // the entity.
        if (_cursor.isNull(_cursorIndexOfDeviceTime)) {
          _tmpDeviceTime = null;
        } else {
          _tmpDeviceTime = _cursor.getString(_cursorIndexOfDeviceTime);
        }
        final String _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        final String _tmpEventType;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmpEventType = null;
        } else {
          _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        }
        final String _tmpEventSubType;
        if (_cursor.isNull(_cursorIndexOfEventSubType)) {
          _tmpEventSubType = null;
        } else {
          _tmpEventSubType = _cursor.getString(_cursorIndexOfEventSubType);
        }
        final String _tmpScreenName;
        if (_cursor.isNull(_cursorIndexOfScreenName)) {
          _tmpScreenName = null;
        } else {
          _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpDeviceState;
        if (_cursor.isNull(_cursorIndexOfDeviceState)) {
          _tmpDeviceState = null;
        } else {
          _tmpDeviceState = _cursor.getString(_cursorIndexOfDeviceState);
        }
        final String _tmpAppOpenSessionId;
        if (_cursor.isNull(_cursorIndexOfAppOpenSessionId)) {
          _tmpAppOpenSessionId = null;
        } else {
          _tmpAppOpenSessionId = _cursor.getString(_cursorIndexOfAppOpenSessionId);
        }
        final String _tmpSdkVersion;
        if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
          _tmpSdkVersion = null;
        } else {
          _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        }
        final String _tmpClientVersion;
        if (_cursor.isNull(_cursorIndexOfClientVersion)) {
          _tmpClientVersion = null;
        } else {
          _tmpClientVersion = _cursor.getString(_cursorIndexOfClientVersion);
        }
        final String _tmpUserLanguage;
        if (_cursor.isNull(_cursorIndexOfUserLanguage)) {
          _tmpUserLanguage = null;
        } else {
          _tmpUserLanguage = _cursor.getString(_cursorIndexOfUserLanguage);
        }
        // Arguments follow the same eleven-column order as the insert statement.
        _item = new EventsEntity(_tmpDeviceTime,_tmpTimezone,_tmpEventType,_tmpEventSubType,_tmpScreenName,_tmpDeviceId,_tmpDeviceState,_tmpAppOpenSessionId,_tmpSdkVersion,_tmpClientVersion,_tmpUserLanguage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled query goes back only
      // after its results have been read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<EventsEntity>> getAllEvents(String timeStamp) {
    // Same query as getEvents, but the argument is bound now, when getAllEvents is called, while
    // the query itself runs later on each subscription.
    final String _sql = "SELECT * FROM events WHERE device_time <= ? ORDER BY device_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (timeStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeStamp);
    }
    // The callable runs on subscription; a result with no rows emits an empty list rather than an
    // error.
    return RxRoom.createSingle(new Callable<List<EventsEntity>>() {
      @Override
      public List<EventsEntity> call() throws Exception {
        // Only the cursor is closed after each run; the bound statement is kept, so every later
        // subscription reruns the query with the same timeStamp.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "device_time");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfEventSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_sub_type");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_name");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfDeviceState = CursorUtil.getColumnIndexOrThrow(_cursor, "device_state");
          final int _cursorIndexOfAppOpenSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_open_session_id");
          final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_version");
          final int _cursorIndexOfClientVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "client_version");
          final int _cursorIndexOfUserLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "user_language");
          final List<EventsEntity> _result = new ArrayList<EventsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventsEntity _item;
            final String _tmpDeviceTime;
            if (_cursor.isNull(_cursorIndexOfDeviceTime)) {
              _tmpDeviceTime = null;
            } else {
              _tmpDeviceTime = _cursor.getString(_cursorIndexOfDeviceTime);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final String _tmpEventType;
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpEventType = null;
            } else {
              _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            }
            final String _tmpEventSubType;
            if (_cursor.isNull(_cursorIndexOfEventSubType)) {
              _tmpEventSubType = null;
            } else {
              _tmpEventSubType = _cursor.getString(_cursorIndexOfEventSubType);
            }
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpDeviceState;
            if (_cursor.isNull(_cursorIndexOfDeviceState)) {
              _tmpDeviceState = null;
            } else {
              _tmpDeviceState = _cursor.getString(_cursorIndexOfDeviceState);
            }
            final String _tmpAppOpenSessionId;
            if (_cursor.isNull(_cursorIndexOfAppOpenSessionId)) {
              _tmpAppOpenSessionId = null;
            } else {
              _tmpAppOpenSessionId = _cursor.getString(_cursorIndexOfAppOpenSessionId);
            }
            final String _tmpSdkVersion;
            if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
              _tmpSdkVersion = null;
            } else {
              _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
            }
            final String _tmpClientVersion;
            if (_cursor.isNull(_cursorIndexOfClientVersion)) {
              _tmpClientVersion = null;
            } else {
              _tmpClientVersion = _cursor.getString(_cursorIndexOfClientVersion);
            }
            final String _tmpUserLanguage;
            if (_cursor.isNull(_cursorIndexOfUserLanguage)) {
              _tmpUserLanguage = null;
            } else {
              _tmpUserLanguage = _cursor.getString(_cursorIndexOfUserLanguage);
            }
            _item = new EventsEntity(_tmpDeviceTime,_tmpTimezone,_tmpEventType,_tmpEventSubType,_tmpScreenName,_tmpDeviceId,_tmpDeviceState,_tmpAppOpenSessionId,_tmpSdkVersion,_tmpClientVersion,_tmpUserLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is garbage collected, because the
      // Single may be subscribed any number of times after getAllEvents returns.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because no type converters are needed: every column maps directly to a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
