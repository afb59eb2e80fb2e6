/*
 * Stores, fetches and removes exercise rows in the SQLite table exercises through a Room database,
 * turning each row into an ExerciseEntity and back. Writes follow one path: a Callable handed to
 * CoroutinesRoom.execute opens a transaction, runs an insert or delete, marks success and ends the
 * transaction in finally. Reads bind their arguments to a pooled RoomSQLiteQuery and run it on a
 * cursor. They copy each column into an ExerciseEntity, then close the cursor and return the query
 * to its pool in finally. Every column is handled as text, and only the device column is converted
 * between a DeviceEntity and its stored string by the TypeConverters field. Each public method is
 * a suspend function seen from Java: it takes a Continuation and hands back its result through
 * CoroutinesRoom or withTransaction.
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
import com.dravatro.aktivocore.db.entity.ExerciseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All statements below are built from the database passed to the constructor and run only against
 * it.
 */
public final class ExerciseDao_Impl implements ExerciseDao {
    /**
     * The database that every query, shared statement and transaction in this class runs on.
     */
    private final RoomDatabase __db;
    /**
     * Turns entities into INSERT OR REPLACE rows; only insertAll uses it.
     */
    private final EntityInsertionAdapter<ExerciseEntity> __insertionAdapterOfExerciseEntity;
    /**
     * One compiled DELETE for the whole table, reused across calls through acquire and release in
     * deleteAll.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Compiled delete by record_id, reused the same way; its single placeholder is bound again on
     * every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByRecordId;
    /**
     * Converts device values in both directions for every read and write; this DAO creates and
     * owns the instance.
     */
    private final TypeConverters __typeConverters = new TypeConverters();


    /**
     * Builds the insert adapter and both shared delete statements once, so each later call only
     * binds values and runs them.
     */
    public ExerciseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Inserting a list through this adapter runs the same statement once per entity, binding
        // each entity in turn before executing.
        this.__insertionAdapterOfExerciseEntity = new EntityInsertionAdapter<ExerciseEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // With INSERT OR REPLACE, a new row that clashes with an existing one on a primary
                // or unique key deletes the old row first, so writing the same key twice leaves
                // one row with the newer values instead of failing. The 17 placeholders are filled
                // by bind in exactly this column order.
                return "INSERT OR REPLACE INTO `exercises` (`ref_date`,`title`,`start_time`,`end_time`,`record_id`,`exercise_type`,`last_modified_time`,`data_origin`,`recording_method`,`start_zone_offset`,`end_zone_offset`,`device`,`sdk_device_id`,`aktivo_user_id`,`user_time_zone`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 17 in the column order of the INSERT above, so reordering
            // either side shifts values into the wrong columns; for example record_id is the fifth
            // column and is therefore bound at index 5. A null field is bound as SQL NULL, because
            // bindString does not accept null.
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, ExerciseEntity value) {
                if (value.getRefDate() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getRefDate());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getStartTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getEndTime());
                }
                if (value.getRecordId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getRecordId());
                }
                if (value.getExerciseType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getExerciseType());
                }
                if (value.getLastModifiedTime() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getLastModifiedTime());
                }
                if (value.getDataOrigin() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getDataOrigin());
                }
                if (value.getRecordingMethod() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getRecordingMethod());
                }
                if (value.getStartZoneOffset() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getStartZoneOffset());
                }
                if (value.getEndZoneOffset() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getEndZoneOffset());
                }
                // The device field is stored as whatever string fromDevice returns; a null string
                // becomes NULL in column 12, anything else is stored as that text.
                String _tmp = ExerciseDao_Impl.this.__typeConverters.fromDevice(value.getDevice());
                if (_tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp);
                }
                if (value.getSdkDeviceId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getSdkDeviceId());
                }
                if (value.getAktivoUserId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getAktivoUserId());
                }
                if (value.getUserTimeZone() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getUserTimeZone());
                }
                if (value.getCreatedAt() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getCreatedAt());
                }
                if (value.getUpdatedAt() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getUpdatedAt());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM exercises";
            }
        };
        this.__preparedStmtOfDeleteByRecordId = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM exercises WHERE record_id = ?";
            }
        };
    }

    /**
     * Inserts the whole list in one transaction, so either all rows are written or, if any insert
     * throws, none are kept. An empty list opens and commits a transaction that writes nothing.
     */
    @Override // com.dravatro.aktivocore.db.dao.ExerciseDao
    public Object insertAll(final List<ExerciseEntity> exercises, Continuation<? super Unit> continuation) {
        // The true flag tells Room this work is a write run in a transaction, and the Callable's
        // Unit result resumes the continuation once it finishes.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // beginTransaction must come before the insert and endTransaction must follow in
                // finally; otherwise a thrown insert would leave the transaction open on the
                // connection.
                ExerciseDao_Impl.this.__db.beginTransaction();
                try {
                    ExerciseDao_Impl.this.__insertionAdapterOfExerciseEntity.insert(exercises);
                    // Reached only when every insert succeeded; without this call endTransaction
                    // rolls all of the inserts back.
                    ExerciseDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExerciseDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes every row from exercises in one transaction; on an empty table it deletes nothing
     * and still commits.
     */
    @Override // com.dravatro.aktivocore.db.dao.ExerciseDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction begins and released only
                // after it ends, in finally, so it is handed back even when the delete throws and
                // the next call can reuse it.
                SupportSQLiteStatement _stmt = ExerciseDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                ExerciseDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ExerciseDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExerciseDao_Impl.this.__db.endTransaction();
                    ExerciseDao_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes every row whose record_id equals recordId, all of them if several share the id. A
     * null recordId binds NULL, and since record_id = NULL is never true in SQL, nothing is
     * deleted in that case.
     */
    @Override // com.dravatro.aktivocore.db.dao.ExerciseDao
    public Object deleteByRecordId(final String recordId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = ExerciseDao_Impl.this.__preparedStmtOfDeleteByRecordId.acquire();
                // The placeholder is bound on each call because the same statement object is
                // shared across calls.
                if (recordId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, recordId);
                }
                ExerciseDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ExerciseDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExerciseDao_Impl.this.__db.endTransaction();
                    ExerciseDao_Impl.this.__preparedStmtOfDeleteByRecordId.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Looks up one exercise by record_id and resolves to null when no row matches, which includes
     * a null recordId since record_id = NULL matches nothing. If several rows match, only the
     * first one the cursor returns is used.
     */
    @Override // com.dravatro.aktivocore.db.dao.ExerciseDao
    public Object getByRecordId(final String recordId, Continuation<? super ExerciseEntity> continuation) {
        // The query object comes from Room's pool and is bound here, before the Callable runs; it
        // is released once, in the finally block, after the cursor has been read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM exercises WHERE record_id = ?", 1);
        if (recordId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, recordId);
        }
        // The false flag marks a read that runs without a transaction of its own.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<ExerciseEntity>() {
            @Override
            public ExerciseEntity call() throws Exception {
                ExerciseEntity _result = null;
                // The false argument lets DBUtil.query hand back the cursor as it is instead of
                // copying it first.
                Cursor _cursor = DBUtil.query(ExerciseDao_Impl.this.__db, _statement, false, (CancellationSignal) null);
                try {
                    // Column positions are looked up by name once, before any row is read;
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing, so a dropped or renamed column fails here rather than filling the
                    // wrong field.
                    int _cursorIndexOfRefDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_date");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
                    int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_type");
                    int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_time");
                    int _cursorIndexOfDataOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "data_origin");
                    int _cursorIndexOfRecordingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "recording_method");
                    int _cursorIndexOfStartZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "start_zone_offset");
                    int _cursorIndexOfEndZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "end_zone_offset");
                    int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
                    int _cursorIndexOfSdkDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_device_id");
                    int _cursorIndexOfAktivoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "aktivo_user_id");
                    int _cursorIndexOfUserTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_time_zone");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    // moveToFirst returns false on an empty result, which leaves _result as null.
                    if (_cursor.moveToFirst()) {
                        // Each text column maps SQL NULL to Java null and any other value to its
                        // string.
                        String _tmpRefDate = _cursor.isNull(_cursorIndexOfRefDate) ? null : _cursor.getString(_cursorIndexOfRefDate);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpStartTime = _cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime);
                        String _tmpEndTime = _cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime);
                        String _tmpRecordId = _cursor.isNull(_cursorIndexOfRecordId) ? null : _cursor.getString(_cursorIndexOfRecordId);
                        String _tmpExerciseType = _cursor.isNull(_cursorIndexOfExerciseType) ? null : _cursor.getString(_cursorIndexOfExerciseType);
                        String _tmpLastModifiedTime = _cursor.isNull(_cursorIndexOfLastModifiedTime) ? null : _cursor.getString(_cursorIndexOfLastModifiedTime);
                        String _tmpDataOrigin = _cursor.isNull(_cursorIndexOfDataOrigin) ? null : _cursor.getString(_cursorIndexOfDataOrigin);
                        String _tmpRecordingMethod = _cursor.isNull(_cursorIndexOfRecordingMethod) ? null : _cursor.getString(_cursorIndexOfRecordingMethod);
                        String _tmpStartZoneOffset = _cursor.isNull(_cursorIndexOfStartZoneOffset) ? null : _cursor.getString(_cursorIndexOfStartZoneOffset);
                        String _tmpEndZoneOffset = _cursor.isNull(_cursorIndexOfEndZoneOffset) ? null : _cursor.getString(_cursorIndexOfEndZoneOffset);
                        // device is read as raw text, with NULL becoming null, and then passed to
                        // toDevice to rebuild the DeviceEntity; what a null or malformed string
                        // turns into is decided inside toDevice.
                        String _tmp = _cursor.isNull(_cursorIndexOfDevice) ? null : _cursor.getString(_cursorIndexOfDevice);
                        DeviceEntity _tmpDevice = ExerciseDao_Impl.this.__typeConverters.toDevice(_tmp);
                        String _tmpSdkDeviceId = _cursor.isNull(_cursorIndexOfSdkDeviceId) ? null : _cursor.getString(_cursorIndexOfSdkDeviceId);
                        String _tmpAktivoUserId = _cursor.isNull(_cursorIndexOfAktivoUserId) ? null : _cursor.getString(_cursorIndexOfAktivoUserId);
                        String _tmpUserTimeZone = _cursor.isNull(_cursorIndexOfUserTimeZone) ? null : _cursor.getString(_cursorIndexOfUserTimeZone);
                        String _tmpCreatedAt = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt);
                        String _tmpUpdatedAt = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt);
                        // Constructor arguments follow the same 17-column order as the insert, so
                        // what is written and what is read back line up field by field.
                        _result = new ExerciseEntity(_tmpRefDate, _tmpTitle, _tmpStartTime, _tmpEndTime, _tmpRecordId, _tmpExerciseType, _tmpLastModifiedTime, _tmpDataOrigin, _tmpRecordingMethod, _tmpStartZoneOffset, _tmpEndZoneOffset, _tmpDevice, _tmpSdkDeviceId, _tmpAktivoUserId, _tmpUserTimeZone, _tmpCreatedAt, _tmpUpdatedAt);
                    }
                    // Null here means no row matched the bound record id.
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released in finally, so both are
                    // freed even when a column lookup or conversion throws; the query must not be
                    // used after release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns every exercise row in the order the cursor yields them; an empty table gives an
     * empty list, not null.
     */
    @Override // com.dravatro.aktivocore.db.dao.ExerciseDao
    public Object getAll(Continuation<? super List<ExerciseEntity>> continuation) {
        // The query has no placeholders, so nothing is bound, but it is still released after the
        // read like any pooled query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM exercises", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<ExerciseEntity>>() {
            @Override
            public List<ExerciseEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(ExerciseDao_Impl.this.__db, _statement, false, (CancellationSignal) null);
                try {
                    int _cursorIndexOfRefDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_date");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
                    int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_type");
                    int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_time");
                    int _cursorIndexOfDataOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "data_origin");
                    int _cursorIndexOfRecordingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "recording_method");
                    int _cursorIndexOfStartZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "start_zone_offset");
                    int _cursorIndexOfEndZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "end_zone_offset");
                    int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
                    int _cursorIndexOfSdkDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_device_id");
                    int _cursorIndexOfAktivoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "aktivo_user_id");
                    int _cursorIndexOfUserTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_time_zone");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    // Sizing the list by the cursor's row count avoids regrowing it while rows are
                    // added.
                    ArrayList<ExerciseEntity> _result = new ArrayList<>(_cursor.getCount());
                    // The cursor starts before its first row, so moveToNext visits each row once
                    // and the loop body never runs on an empty result.
                    while (_cursor.moveToNext()) {
                        String _tmpRefDate = _cursor.isNull(_cursorIndexOfRefDate) ? null : _cursor.getString(_cursorIndexOfRefDate);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpStartTime = _cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime);
                        String _tmpEndTime = _cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime);
                        String _tmpRecordId = _cursor.isNull(_cursorIndexOfRecordId) ? null : _cursor.getString(_cursorIndexOfRecordId);
                        String _tmpExerciseType = _cursor.isNull(_cursorIndexOfExerciseType) ? null : _cursor.getString(_cursorIndexOfExerciseType);
                        String _tmpLastModifiedTime = _cursor.isNull(_cursorIndexOfLastModifiedTime) ? null : _cursor.getString(_cursorIndexOfLastModifiedTime);
                        String _tmpDataOrigin = _cursor.isNull(_cursorIndexOfDataOrigin) ? null : _cursor.getString(_cursorIndexOfDataOrigin);
                        String _tmpRecordingMethod = _cursor.isNull(_cursorIndexOfRecordingMethod) ? null : _cursor.getString(_cursorIndexOfRecordingMethod);
                        String _tmpStartZoneOffset = _cursor.isNull(_cursorIndexOfStartZoneOffset) ? null : _cursor.getString(_cursorIndexOfStartZoneOffset);
                        String _tmpEndZoneOffset = _cursor.isNull(_cursorIndexOfEndZoneOffset) ? null : _cursor.getString(_cursorIndexOfEndZoneOffset);
                        String _tmp = _cursor.isNull(_cursorIndexOfDevice) ? null : _cursor.getString(_cursorIndexOfDevice);
                        DeviceEntity _tmpDevice = ExerciseDao_Impl.this.__typeConverters.toDevice(_tmp);
                        String _tmpSdkDeviceId = _cursor.isNull(_cursorIndexOfSdkDeviceId) ? null : _cursor.getString(_cursorIndexOfSdkDeviceId);
                        String _tmpAktivoUserId = _cursor.isNull(_cursorIndexOfAktivoUserId) ? null : _cursor.getString(_cursorIndexOfAktivoUserId);
                        String _tmpUserTimeZone = _cursor.isNull(_cursorIndexOfUserTimeZone) ? null : _cursor.getString(_cursorIndexOfUserTimeZone);
                        String _tmpCreatedAt = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt);
                        String _tmpUpdatedAt = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result.add(new ExerciseEntity(_tmpRefDate, _tmpTitle, _tmpStartTime, _tmpEndTime, _tmpRecordId, _tmpExerciseType, _tmpLastModifiedTime, _tmpDataOrigin, _tmpRecordingMethod, _tmpStartZoneOffset, _tmpEndZoneOffset, _tmpDevice, _tmpSdkDeviceId, _tmpAktivoUserId, _tmpUserTimeZone, _tmpCreatedAt, _tmpUpdatedAt));
                    }
                    // Rows appear in the list in the same order the cursor returned them.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns exercises whose start_time lies between startTime and endTime with both ends
     * included; when nothing matches, the result is an empty list.
     */
    @Override // com.dravatro.aktivocore.db.dao.ExerciseDao
    public Object getByDate(final String startTime, final String endTime, Continuation<? super List<ExerciseEntity>> continuation) {
        // Each timestamp, stored or bound, has its T replaced by a space and its Z removed before
        // strftime rewrites it as YYYY-MM-DD HH:MM:SS; text shaped like YYYY-MM-DDTHH:MM:SS.fffZ
        // becomes YYYY-MM-DD HH:MM:SS with the fraction dropped. Both sides end up in this
        // fixed-width form, so comparing them as strings orders them in time. Text strftime cannot
        // parse, or a NULL on either side, yields NULL, so such a row or bound value matches
        // nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM exercises\n        WHERE strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))\n        >= strftime('%Y-%m-%d %H:%M:%S', replace(replace(?, 'T', ' '), 'Z', '')) AND \n        strftime('%Y-%m-%d %H:%M:%S', replace(replace(start_time, 'T', ' '), 'Z', ''))\n        <= strftime('%Y-%m-%d %H:%M:%S', replace(replace(?, 'T', ' '), 'Z', ''))\n    ", 2);
        // startTime fills the first placeholder, the lower bound, and endTime the second, the
        // upper bound; passing a lower bound later than the upper one makes the range empty.
        if (startTime == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, startTime);
        }
        if (endTime == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, endTime);
        }
        // Same read path as getAll: no transaction, one pass over the cursor, then the cursor is
        // closed and the query released in finally.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<ExerciseEntity>>() {
            @Override
            public List<ExerciseEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(ExerciseDao_Impl.this.__db, _statement, false, (CancellationSignal) null);
                try {
                    int _cursorIndexOfRefDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_date");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
                    int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_type");
                    int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_time");
                    int _cursorIndexOfDataOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "data_origin");
                    int _cursorIndexOfRecordingMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "recording_method");
                    int _cursorIndexOfStartZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "start_zone_offset");
                    int _cursorIndexOfEndZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "end_zone_offset");
                    int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
                    int _cursorIndexOfSdkDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_device_id");
                    int _cursorIndexOfAktivoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "aktivo_user_id");
                    int _cursorIndexOfUserTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_time_zone");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    ArrayList<ExerciseEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpRefDate = _cursor.isNull(_cursorIndexOfRefDate) ? null : _cursor.getString(_cursorIndexOfRefDate);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpStartTime = _cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime);
                        String _tmpEndTime = _cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime);
                        String _tmpRecordId = _cursor.isNull(_cursorIndexOfRecordId) ? null : _cursor.getString(_cursorIndexOfRecordId);
                        String _tmpExerciseType = _cursor.isNull(_cursorIndexOfExerciseType) ? null : _cursor.getString(_cursorIndexOfExerciseType);
                        String _tmpLastModifiedTime = _cursor.isNull(_cursorIndexOfLastModifiedTime) ? null : _cursor.getString(_cursorIndexOfLastModifiedTime);
                        String _tmpDataOrigin = _cursor.isNull(_cursorIndexOfDataOrigin) ? null : _cursor.getString(_cursorIndexOfDataOrigin);
                        String _tmpRecordingMethod = _cursor.isNull(_cursorIndexOfRecordingMethod) ? null : _cursor.getString(_cursorIndexOfRecordingMethod);
                        String _tmpStartZoneOffset = _cursor.isNull(_cursorIndexOfStartZoneOffset) ? null : _cursor.getString(_cursorIndexOfStartZoneOffset);
                        String _tmpEndZoneOffset = _cursor.isNull(_cursorIndexOfEndZoneOffset) ? null : _cursor.getString(_cursorIndexOfEndZoneOffset);
                        String _tmp = _cursor.isNull(_cursorIndexOfDevice) ? null : _cursor.getString(_cursorIndexOfDevice);
                        DeviceEntity _tmpDevice = ExerciseDao_Impl.this.__typeConverters.toDevice(_tmp);
                        String _tmpSdkDeviceId = _cursor.isNull(_cursorIndexOfSdkDeviceId) ? null : _cursor.getString(_cursorIndexOfSdkDeviceId);
                        String _tmpAktivoUserId = _cursor.isNull(_cursorIndexOfAktivoUserId) ? null : _cursor.getString(_cursorIndexOfAktivoUserId);
                        String _tmpUserTimeZone = _cursor.isNull(_cursorIndexOfUserTimeZone) ? null : _cursor.getString(_cursorIndexOfUserTimeZone);
                        String _tmpCreatedAt = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt);
                        String _tmpUpdatedAt = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result.add(new ExerciseEntity(_tmpRefDate, _tmpTitle, _tmpStartTime, _tmpEndTime, _tmpRecordId, _tmpExerciseType, _tmpLastModifiedTime, _tmpDataOrigin, _tmpRecordingMethod, _tmpStartZoneOffset, _tmpEndZoneOffset, _tmpDevice, _tmpSdkDeviceId, _tmpAktivoUserId, _tmpUserTimeZone, _tmpCreatedAt, _tmpUpdatedAt));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * withTransaction gives the inner call a continuation bound to the transaction, so all work
     * done there commits together or is rolled back if it throws, and the outer continuation then
     * resumes with the inner call's result.
     */
    @Override // com.dravatro.aktivocore.db.dao.ExerciseDao
    public Object getAndDeleteByRecordId(String recordId, Continuation<? super ExerciseEntity> continuation) {
        // The interface's default implementation runs inside a single database transaction.
        return RoomDatabaseKt.withTransaction(this.__db, transactionContinuation -> ExerciseDao.super.getAndDeleteByRecordId(recordId, transactionContinuation), continuation);
    }

    /**
     * Lists the type converters the database must supply to this DAO; the list is empty because
     * the TypeConverters instance is created directly in the field above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
