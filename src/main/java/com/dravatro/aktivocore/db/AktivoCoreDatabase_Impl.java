/*
 * Defines a concrete Room database of sixteen tables holding step, calorie, sleep, exercise,
 * sensor, event, error-log and sync records behind the abstract AktivoCoreDatabase.
 * createOpenHelper gives Room an open-helper callback whose delegate creates, drops and validates
 * those tables at schema version 9, and stores an identity hash that Room checks each time the
 * database is opened. createInvalidationTracker and clearAllTables name the same sixteen tables. A
 * table that is added or removed must therefore be changed in createAllTables, dropAllTables,
 * onValidateSchema, the tracker list, clearAllTables, the converter map and its DAO accessor, all
 * together. Each DAO accessor creates one implementation bound to this database on first use and
 * caches it in a volatile field.
 */
package com.dravatro.aktivocore.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dravatro.aktivocore.db.dao.ActiveBurnedCaloriesDao;
import com.dravatro.aktivocore.db.dao.ActiveBurnedCaloriesDao_Impl;
import com.dravatro.aktivocore.db.dao.DailyStepDao;
import com.dravatro.aktivocore.db.dao.DailyStepDao_Impl;
import com.dravatro.aktivocore.db.dao.DeviceStepsDao;
import com.dravatro.aktivocore.db.dao.DeviceStepsDao_Impl;
import com.dravatro.aktivocore.db.dao.ErrorLogDao;
import com.dravatro.aktivocore.db.dao.ErrorLogDao_Impl;
import com.dravatro.aktivocore.db.dao.EventsDao;
import com.dravatro.aktivocore.db.dao.EventsDao_Impl;
import com.dravatro.aktivocore.db.dao.ExerciseDao;
import com.dravatro.aktivocore.db.dao.ExerciseDao_Impl;
import com.dravatro.aktivocore.db.dao.ExtraSensoryDataDao;
import com.dravatro.aktivocore.db.dao.ExtraSensoryDataDao_Impl;
import com.dravatro.aktivocore.db.dao.FitActivityDao;
import com.dravatro.aktivocore.db.dao.FitActivityDao_Impl;
import com.dravatro.aktivocore.db.dao.FitSleepDao;
import com.dravatro.aktivocore.db.dao.FitSleepDao_Impl;
import com.dravatro.aktivocore.db.dao.FitStepDao;
import com.dravatro.aktivocore.db.dao.FitStepDao_Impl;
import com.dravatro.aktivocore.db.dao.SensorActivityDao;
import com.dravatro.aktivocore.db.dao.SensorActivityDao_Impl;
import com.dravatro.aktivocore.db.dao.SensorStepDao;
import com.dravatro.aktivocore.db.dao.SensorStepDao_Impl;
import com.dravatro.aktivocore.db.dao.SleepDao;
import com.dravatro.aktivocore.db.dao.SleepDao_Impl;
import com.dravatro.aktivocore.db.dao.StepPerMinuteDao;
import com.dravatro.aktivocore.db.dao.StepPerMinuteDao_Impl;
import com.dravatro.aktivocore.db.dao.SyncInfoDao;
import com.dravatro.aktivocore.db.dao.SyncInfoDao_Impl;
import com.dravatro.aktivocore.db.dao.TotalCaloriesBurnedDao;
import com.dravatro.aktivocore.db.dao.TotalCaloriesBurnedDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass that answers every abstract DAO getter of AktivoCoreDatabase. It also overrides
 * the hooks Room calls during initialization: open-helper creation, invalidation-tracker creation,
 * table clearing, and the type-converter and auto-migration lookups.
 */
public final class AktivoCoreDatabase_Impl extends AktivoCoreDatabase {
  /**
   * Each DAO cache field starts null and is written at most once, inside its accessor's
   * synchronized block. Because the field is volatile, the accessor's unlocked fast-path read sees
   * a fully built instance even when another thread wrote it.
   */
  private volatile ExtraSensoryDataDao _extraSensoryDataDao;

  private volatile FitActivityDao _fitActivityDao;

  private volatile FitStepDao _fitStepDao;

  private volatile ErrorLogDao _errorLogDao;

  /**
   * The events cache follows the same lazy pattern as every other DAO field. Nothing in this class
   * resets a field to null once it is set.
   */
  private volatile EventsDao _eventsDao;

  private volatile FitSleepDao _fitSleepDao;

  private volatile ActiveBurnedCaloriesDao _activeBurnedCaloriesDao;

  private volatile DailyStepDao _dailyStepDao;

  private volatile ExerciseDao _exerciseDao;

  private volatile SleepDao _sleepDao;

  private volatile StepPerMinuteDao _stepPerMinuteDao;

  private volatile TotalCaloriesBurnedDao _totalCaloriesBurnedDao;

  private volatile SensorStepDao _sensorStepDao;

  private volatile SensorActivityDao _sensorActivityDao;

  private volatile SyncInfoDao _syncInfoDao;

  /**
   * Last of the sixteen caches. clearAllTables removes rows but leaves every cached DAO instance
   * in place, so callers can keep using DAOs they already hold after a clear.
   */
  private volatile DeviceStepsDao _deviceStepsDao;

  /**
   * Room calls this once while it initializes the database. The returned helper opens the file
   * only when a readable or writable database is first requested, and only then do the delegate
   * hooks below run.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(9) sets the schema version that Room compares with the version stored in the file
    // to choose migrations. The first trailing string passed to RoomOpenHelper must equal the
    // identity_hash that createAllTables writes. On open, if the stored value matches neither
    // trailing string, Room fails with an IllegalStateException, so changing any CREATE statement
    // without updating that hash in both places breaks the check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      // Runs for a brand-new file, and again right after dropAllTables when the schema is rebuilt
      // destructively. IF NOT EXISTS lets a rerun pass over tables that are already present. Every
      // column type and NOT NULL flag here must match the TableInfo.Column entries in
      // onValidateSchema, or the first open after creation fails validation.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // timestamp is the only NOT NULL column and is the primary key, so the table holds at most
        // one row per distinct timestamp text. The other four columns accept null, which matches
        // their false notNull flags during validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `extra_sensory_data` (`timestamp` TEXT NOT NULL, `accelerometer_data` TEXT, `gyroscope_data` TEXT, `discrete_data` TEXT, `weightage` INTEGER, PRIMARY KEY(`timestamp`))");
        // FitActivityDataTable and FitStepDataTable share one shape: an INTEGER id key, an INTEGER
        // date and a nullable TEXT checksum. Neither declares AUTOINCREMENT, unlike sensor_steps,
        // sensor_activities and sync_info.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FitActivityDataTable` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `checksum` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FitStepDataTable` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `checksum` TEXT, PRIMARY KEY(`id`))");
        // Like extra_sensory_data, error_log is keyed by its timestamp text, so two log rows
        // carrying the same timestamp string collide on the key. All six descriptive columns are
        // nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `error_log` (`timestamp` TEXT NOT NULL, `message` TEXT, `app_name` TEXT, `app_version` TEXT, `environment` TEXT, `log_level` TEXT, `user_id` TEXT, PRIMARY KEY(`timestamp`))");
        // events has eleven columns and device_time as its only key. Every other column, including
        // device_id and the version fields, may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`device_time` TEXT NOT NULL, `timezone` TEXT, `event_type` TEXT, `event_sub_type` TEXT, `screen_name` TEXT, `device_id` TEXT, `device_state` TEXT, `app_open_session_id` TEXT, `sdk_version` TEXT, `client_version` TEXT, `user_language` TEXT, PRIMARY KEY(`device_time`))");
        // Same three columns as the other two Fit tables, but here checksum is NOT NULL. The
        // validation block for this table sets notNull to true for checksum to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FitSleepDataTable` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `checksum` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // ref_date alone is the primary key, so there is one row per day text, and a second record
        // for the same ref_date conflicts with the first. All sixteen columns are NOT NULL.
        // calories is REAL, while the value lists, zone offsets, origins, methods and devices are
        // stored as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `active_burned_calories` (`ref_date` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `record_id` TEXT NOT NULL, `calories` REAL NOT NULL, `calories_values` TEXT NOT NULL, `start_zone_offsets` TEXT NOT NULL, `end_zone_offsets` TEXT NOT NULL, `recording_methods` TEXT NOT NULL, `data_origins` TEXT NOT NULL, `devices` TEXT NOT NULL, `sdk_device_id` TEXT NOT NULL, `aktivo_user_id` TEXT NOT NULL, `user_time_zone` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`ref_date`))");
        // Same sixteen-column layout as active_burned_calories, except that steps is INTEGER
        // instead of a REAL calories value, and steps_values replaces calories_values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_steps` (`ref_date` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `record_id` TEXT NOT NULL, `steps` INTEGER NOT NULL, `steps_values` TEXT NOT NULL, `start_zone_offsets` TEXT NOT NULL, `end_zone_offsets` TEXT NOT NULL, `recording_methods` TEXT NOT NULL, `data_origins` TEXT NOT NULL, `devices` TEXT NOT NULL, `sdk_device_id` TEXT NOT NULL, `aktivo_user_id` TEXT NOT NULL, `user_time_zone` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`ref_date`))");
        // exercises has seventeen columns. It adds title, exercise_type and last_modified_time,
        // and it uses singular data_origin, recording_method, start_zone_offset, end_zone_offset
        // and device where the step and calorie tables use plural list columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercises` (`ref_date` TEXT NOT NULL, `title` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `record_id` TEXT NOT NULL, `exercise_type` TEXT NOT NULL, `last_modified_time` TEXT NOT NULL, `data_origin` TEXT NOT NULL, `recording_method` TEXT NOT NULL, `start_zone_offset` TEXT NOT NULL, `end_zone_offset` TEXT NOT NULL, `device` TEXT NOT NULL, `sdk_device_id` TEXT NOT NULL, `aktivo_user_id` TEXT NOT NULL, `user_time_zone` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`ref_date`))");
        // stages is the only BLOB column in the whole schema. Every other sleeps column is TEXT,
        // and all of them are NOT NULL, with ref_date as the single key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sleeps` (`ref_date` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `record_id` TEXT NOT NULL, `stages` BLOB NOT NULL, `last_modified_time` TEXT NOT NULL, `data_origin` TEXT NOT NULL, `recording_method` TEXT NOT NULL, `start_zone_offset` TEXT NOT NULL, `end_zone_offset` TEXT NOT NULL, `device` TEXT NOT NULL, `sdk_device_id` TEXT NOT NULL, `aktivo_user_id` TEXT NOT NULL, `user_time_zone` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`ref_date`))");
        // steps_per_minute has fifteen columns, one fewer than daily_steps, because it keeps a
        // single zone_offset instead of separate start and end offset columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `steps_per_minute` (`ref_date` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `record_id` TEXT NOT NULL, `steps` INTEGER NOT NULL, `steps_values` TEXT NOT NULL, `zone_offset` TEXT NOT NULL, `data_origins` TEXT NOT NULL, `recording_methods` TEXT NOT NULL, `devices` TEXT NOT NULL, `sdk_device_id` TEXT NOT NULL, `aktivo_user_id` TEXT NOT NULL, `user_time_zone` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`ref_date`))");
        // total_calories_burned has exactly the same column list and flags as
        // active_burned_calories. The two tables differ only in name, and their validation blocks
        // mirror each other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `total_calories_burned` (`ref_date` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `record_id` TEXT NOT NULL, `calories` REAL NOT NULL, `calories_values` TEXT NOT NULL, `start_zone_offsets` TEXT NOT NULL, `end_zone_offsets` TEXT NOT NULL, `recording_methods` TEXT NOT NULL, `data_origins` TEXT NOT NULL, `devices` TEXT NOT NULL, `sdk_device_id` TEXT NOT NULL, `aktivo_user_id` TEXT NOT NULL, `user_time_zone` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`ref_date`))");
        // The id is AUTOINCREMENT and ref_date is an ordinary column, so a single day can hold any
        // number of sensor step rows. Each row carries its own event_timestamp, step count and
        // accuracy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sensor_steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_timestamp` TEXT NOT NULL, `ref_date` TEXT NOT NULL, `timezone` TEXT NOT NULL, `step` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, `sensor_type` TEXT NOT NULL, `sdk_device_id` TEXT NOT NULL, `aktivo_user_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // sensor_activities uses the same auto-incremented id pattern, with NOT NULL type,
        // transition_type and timezone text. Many rows may share a ref_date.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sensor_activities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `transition_type` TEXT NOT NULL, `timezone` TEXT NOT NULL, `ref_date` TEXT NOT NULL, `sdk_device_id` TEXT NOT NULL, `aktivo_user_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Besides the id, health_connect_next_changes_token is the only NOT NULL column. The four
        // sync start and end time columns may be null, matching their false notNull flags in
        // validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `current_sensor_sync_start_time` TEXT, `current_sensor_sync_end_time` TEXT, `health_connect_next_changes_token` TEXT NOT NULL, `device_steps_sync_start_time` TEXT, `device_steps_sync_end_time` TEXT)");
        // device_steps is keyed by start_time. ref_date, user_id, device_id and steps_list are
        // plain NOT NULL columns, so rows are unique per start_time, not per day.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_steps` (`start_time` TEXT NOT NULL, `ref_date` TEXT NOT NULL, `user_id` TEXT NOT NULL, `device_id` TEXT NOT NULL, `steps_list` TEXT NOT NULL, PRIMARY KEY(`start_time`))");
        // Bookkeeping table that Room reads on every open. It is created here but left out of
        // dropAllTables, createInvalidationTracker and clearAllTables, so it survives all three.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so rerunning creation overwrites
        // the stored hash instead of adding a second row. The quoted hash must stay identical to
        // the first string passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27c1497e0641a44c338a1b5b9a0229a1')");
      }

      // Called when RoomOpenHelper rebuilds the schema destructively, and followed there by
      // createAllTables. It drops all sixteen entity tables, which loses every stored record, and
      // only then tells registered callbacks about the destructive migration.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `extra_sensory_data`");
        db.execSQL("DROP TABLE IF EXISTS `FitActivityDataTable`");
        db.execSQL("DROP TABLE IF EXISTS `FitStepDataTable`");
        db.execSQL("DROP TABLE IF EXISTS `error_log`");
        db.execSQL("DROP TABLE IF EXISTS `events`");
        db.execSQL("DROP TABLE IF EXISTS `FitSleepDataTable`");
        db.execSQL("DROP TABLE IF EXISTS `active_burned_calories`");
        db.execSQL("DROP TABLE IF EXISTS `daily_steps`");
        db.execSQL("DROP TABLE IF EXISTS `exercises`");
        db.execSQL("DROP TABLE IF EXISTS `sleeps`");
        db.execSQL("DROP TABLE IF EXISTS `steps_per_minute`");
        db.execSQL("DROP TABLE IF EXISTS `total_calories_burned`");
        db.execSQL("DROP TABLE IF EXISTS `sensor_steps`");
        db.execSQL("DROP TABLE IF EXISTS `sensor_activities`");
        db.execSQL("DROP TABLE IF EXISTS `sync_info`");
        db.execSQL("DROP TABLE IF EXISTS `device_steps`");
        // mCallbacks is inherited from RoomDatabase and is null when the builder registered no
        // callbacks. The size is captured once, so a callback added during this loop is not called
        // this time.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables for a new file and only forwards to registered callbacks. Any
      // seed data that a callback inserts therefore finds all tables already created.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs every time a connection is opened, after any creation or migration. The order inside
      // matters: first the connection is stored, then change tracking is prepared, then callbacks
      // run.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Storing the connection before the tracker setup and the callbacks lets code reached from
        // either one use this database's open connection.
        mDatabase = db;
        // Prepares the change-tracking state that the InvalidationTracker needs on this
        // connection. Without it, observers of the sixteen tracked tables would not learn of
        // writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step and removes full-text-search content-sync triggers from the
      // file, so they cannot fire while migrations reshape tables.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Does nothing after migrations. RoomOpenHelper has already run onValidateSchema on the
      // migrated file before this hook, so a bad migration is reported there.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the file, and
      // compares them one table at a time in the same order as createAllTables. It returns a
      // failing result at the first mismatch, so later tables go unchecked and only one table
      // appears in the message. RoomOpenHelper turns that failure into an IllegalStateException.
      // The result is valid only after all sixteen tables match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, type, notNull, primary-key position, default value and
        // origin. Position 1 marks the first key column and 0 a non-key column. Example: timestamp
        // is TEXT, notNull true, position 1; accelerometer_data is TEXT, notNull false, position
        // 0. The map's initial capacity equals the table's column count.
        final HashMap<String, TableInfo.Column> _columnsExtraSensoryData = new HashMap<String, TableInfo.Column>(5);
        _columnsExtraSensoryData.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraSensoryData.put("accelerometer_data", new TableInfo.Column("accelerometer_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraSensoryData.put("gyroscope_data", new TableInfo.Column("gyroscope_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraSensoryData.put("discrete_data", new TableInfo.Column("discrete_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraSensoryData.put("weightage", new TableInfo.Column("weightage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the expected table declares no foreign keys and no indices.
        // An extra index found on the file's table would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtraSensoryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtraSensoryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExtraSensoryData = new TableInfo("extra_sensory_data", _columnsExtraSensoryData, _foreignKeysExtraSensoryData, _indicesExtraSensoryData);
        // TableInfo.read inspects the table as it exists on disk. For a table that is missing, it
        // yields an info with no columns, which then fails the equality check below instead of
        // throwing here.
        final TableInfo _existingExtraSensoryData = TableInfo.read(db, "extra_sensory_data");
        // The comparison covers columns by name, type affinity, nullability and key position,
        // along with the key sets. A single differing column, such as TEXT on disk where INTEGER
        // is expected, fails the whole table.
        if (!_infoExtraSensoryData.equals(_existingExtraSensoryData)) {
          // The message names the table and the entity class it maps to, then prints the Expected
          // and Found descriptions in full so the differing column can be found by comparing the
          // two.
          return new RoomOpenHelper.ValidationResult(false, "extra_sensory_data(com.dravatro.aktivocore.db.entity.ExtraSensoryDataEntity).\n"
                  + " Expected:\n" + _infoExtraSensoryData + "\n"
                  + " Found:\n" + _existingExtraSensoryData);
        }
        // Mirrors the CREATE statement: id is INTEGER, notNull, key position 1; date is INTEGER
        // notNull; checksum is TEXT nullable. A file whose checksum column had been made NOT NULL
        // would fail here.
        final HashMap<String, TableInfo.Column> _columnsFitActivityDataTable = new HashMap<String, TableInfo.Column>(3);
        _columnsFitActivityDataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitActivityDataTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitActivityDataTable.put("checksum", new TableInfo.Column("checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFitActivityDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFitActivityDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFitActivityDataTable = new TableInfo("FitActivityDataTable", _columnsFitActivityDataTable, _foreignKeysFitActivityDataTable, _indicesFitActivityDataTable);
        final TableInfo _existingFitActivityDataTable = TableInfo.read(db, "FitActivityDataTable");
        if (!_infoFitActivityDataTable.equals(_existingFitActivityDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "FitActivityDataTable(com.dravatro.aktivocore.db.entity.FitActivityDataEntity).\n"
                  + " Expected:\n" + _infoFitActivityDataTable + "\n"
                  + " Found:\n" + _existingFitActivityDataTable);
        }
        // Same three columns and flags as FitActivityDataTable. The two entities can only diverge
        // by changing both their CREATE statement and their block here.
        final HashMap<String, TableInfo.Column> _columnsFitStepDataTable = new HashMap<String, TableInfo.Column>(3);
        _columnsFitStepDataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitStepDataTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitStepDataTable.put("checksum", new TableInfo.Column("checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFitStepDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFitStepDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFitStepDataTable = new TableInfo("FitStepDataTable", _columnsFitStepDataTable, _foreignKeysFitStepDataTable, _indicesFitStepDataTable);
        final TableInfo _existingFitStepDataTable = TableInfo.read(db, "FitStepDataTable");
        if (!_infoFitStepDataTable.equals(_existingFitStepDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "FitStepDataTable(com.dravatro.aktivocore.db.entity.FitStepDataEntity).\n"
                  + " Expected:\n" + _infoFitStepDataTable + "\n"
                  + " Found:\n" + _existingFitStepDataTable);
        }
        // Seven columns; timestamp is the only notNull column and the only key column, at position
        // 1. The other six text columns are expected to be nullable.
        final HashMap<String, TableInfo.Column> _columnsErrorLog = new HashMap<String, TableInfo.Column>(7);
        _columnsErrorLog.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorLog.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorLog.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorLog.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorLog.put("environment", new TableInfo.Column("environment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorLog.put("log_level", new TableInfo.Column("log_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorLog.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorLog = new TableInfo("error_log", _columnsErrorLog, _foreignKeysErrorLog, _indicesErrorLog);
        final TableInfo _existingErrorLog = TableInfo.read(db, "error_log");
        if (!_infoErrorLog.equals(_existingErrorLog)) {
          return new RoomOpenHelper.ValidationResult(false, "error_log(com.dravatro.aktivocore.db.entity.ErrorLogEntity).\n"
                  + " Expected:\n" + _infoErrorLog + "\n"
                  + " Found:\n" + _existingErrorLog);
        }
        // Eleven entries, hence the capacity of 11. device_time is the key at position 1, and
        // every other column is expected to be nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(11);
        _columnsEvents.put("device_time", new TableInfo.Column("device_time", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_type", new TableInfo.Column("event_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("event_sub_type", new TableInfo.Column("event_sub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("screen_name", new TableInfo.Column("screen_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("device_state", new TableInfo.Column("device_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("app_open_session_id", new TableInfo.Column("app_open_session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("sdk_version", new TableInfo.Column("sdk_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("client_version", new TableInfo.Column("client_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("user_language", new TableInfo.Column("user_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.dravatro.aktivocore.db.entity.EventsEntity).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsFitSleepDataTable = new HashMap<String, TableInfo.Column>(3);
        _columnsFitSleepDataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitSleepDataTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike the other two Fit tables, checksum is expected to be notNull here. A file created
        // with a nullable checksum for FitSleepDataTable would therefore fail validation.
        _columnsFitSleepDataTable.put("checksum", new TableInfo.Column("checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFitSleepDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFitSleepDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFitSleepDataTable = new TableInfo("FitSleepDataTable", _columnsFitSleepDataTable, _foreignKeysFitSleepDataTable, _indicesFitSleepDataTable);
        final TableInfo _existingFitSleepDataTable = TableInfo.read(db, "FitSleepDataTable");
        if (!_infoFitSleepDataTable.equals(_existingFitSleepDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "FitSleepDataTable(com.dravatro.aktivocore.db.entity.FitSleepDataEntity).\n"
                  + " Expected:\n" + _infoFitSleepDataTable + "\n"
                  + " Found:\n" + _existingFitSleepDataTable);
        }
        // All sixteen columns are expected notNull, with ref_date as the sole key. Example: a file
        // whose calories column was created as INTEGER reads back with INTEGER affinity, differs
        // from REAL, and fails with the active_burned_calories message.
        final HashMap<String, TableInfo.Column> _columnsActiveBurnedCalories = new HashMap<String, TableInfo.Column>(16);
        _columnsActiveBurnedCalories.put("ref_date", new TableInfo.Column("ref_date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("record_id", new TableInfo.Column("record_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("calories_values", new TableInfo.Column("calories_values", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("start_zone_offsets", new TableInfo.Column("start_zone_offsets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("end_zone_offsets", new TableInfo.Column("end_zone_offsets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("recording_methods", new TableInfo.Column("recording_methods", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("data_origins", new TableInfo.Column("data_origins", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("devices", new TableInfo.Column("devices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("sdk_device_id", new TableInfo.Column("sdk_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("aktivo_user_id", new TableInfo.Column("aktivo_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("user_time_zone", new TableInfo.Column("user_time_zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveBurnedCalories.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveBurnedCalories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveBurnedCalories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveBurnedCalories = new TableInfo("active_burned_calories", _columnsActiveBurnedCalories, _foreignKeysActiveBurnedCalories, _indicesActiveBurnedCalories);
        final TableInfo _existingActiveBurnedCalories = TableInfo.read(db, "active_burned_calories");
        if (!_infoActiveBurnedCalories.equals(_existingActiveBurnedCalories)) {
          return new RoomOpenHelper.ValidationResult(false, "active_burned_calories(com.dravatro.aktivocore.db.entity.ActiveBurnedCaloriesEntity).\n"
                  + " Expected:\n" + _infoActiveBurnedCalories + "\n"
                  + " Found:\n" + _existingActiveBurnedCalories);
        }
        // Same flags as active_burned_calories, but steps is expected to be INTEGER. A REAL steps
        // column in the file would not match.
        final HashMap<String, TableInfo.Column> _columnsDailySteps = new HashMap<String, TableInfo.Column>(16);
        _columnsDailySteps.put("ref_date", new TableInfo.Column("ref_date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("record_id", new TableInfo.Column("record_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("steps_values", new TableInfo.Column("steps_values", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("start_zone_offsets", new TableInfo.Column("start_zone_offsets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("end_zone_offsets", new TableInfo.Column("end_zone_offsets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("recording_methods", new TableInfo.Column("recording_methods", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("data_origins", new TableInfo.Column("data_origins", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("devices", new TableInfo.Column("devices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("sdk_device_id", new TableInfo.Column("sdk_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("aktivo_user_id", new TableInfo.Column("aktivo_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("user_time_zone", new TableInfo.Column("user_time_zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySteps.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailySteps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailySteps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailySteps = new TableInfo("daily_steps", _columnsDailySteps, _foreignKeysDailySteps, _indicesDailySteps);
        final TableInfo _existingDailySteps = TableInfo.read(db, "daily_steps");
        if (!_infoDailySteps.equals(_existingDailySteps)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_steps(com.dravatro.aktivocore.db.entity.DailyStepEntity).\n"
                  + " Expected:\n" + _infoDailySteps + "\n"
                  + " Found:\n" + _existingDailySteps);
        }
        // Seventeen entries, matching the seventeen columns of the exercises CREATE statement.
        // Every one is expected to be notNull, and ref_date is the key.
        final HashMap<String, TableInfo.Column> _columnsExercises = new HashMap<String, TableInfo.Column>(17);
        _columnsExercises.put("ref_date", new TableInfo.Column("ref_date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("record_id", new TableInfo.Column("record_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("exercise_type", new TableInfo.Column("exercise_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("last_modified_time", new TableInfo.Column("last_modified_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("data_origin", new TableInfo.Column("data_origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("recording_method", new TableInfo.Column("recording_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("start_zone_offset", new TableInfo.Column("start_zone_offset", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("end_zone_offset", new TableInfo.Column("end_zone_offset", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("sdk_device_id", new TableInfo.Column("sdk_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("aktivo_user_id", new TableInfo.Column("aktivo_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("user_time_zone", new TableInfo.Column("user_time_zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExercises.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercises = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExercises = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExercises = new TableInfo("exercises", _columnsExercises, _foreignKeysExercises, _indicesExercises);
        final TableInfo _existingExercises = TableInfo.read(db, "exercises");
        if (!_infoExercises.equals(_existingExercises)) {
          return new RoomOpenHelper.ValidationResult(false, "exercises(com.dravatro.aktivocore.db.entity.ExerciseEntity).\n"
                  + " Expected:\n" + _infoExercises + "\n"
                  + " Found:\n" + _existingExercises);
        }
        final HashMap<String, TableInfo.Column> _columnsSleeps = new HashMap<String, TableInfo.Column>(16);
        _columnsSleeps.put("ref_date", new TableInfo.Column("ref_date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("record_id", new TableInfo.Column("record_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The one BLOB column in the schema. If it were stored as TEXT in the file, its affinity
        // would differ and the sleeps table would fail.
        _columnsSleeps.put("stages", new TableInfo.Column("stages", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("last_modified_time", new TableInfo.Column("last_modified_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("data_origin", new TableInfo.Column("data_origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("recording_method", new TableInfo.Column("recording_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("start_zone_offset", new TableInfo.Column("start_zone_offset", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("end_zone_offset", new TableInfo.Column("end_zone_offset", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("sdk_device_id", new TableInfo.Column("sdk_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("aktivo_user_id", new TableInfo.Column("aktivo_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("user_time_zone", new TableInfo.Column("user_time_zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleeps.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleeps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleeps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleeps = new TableInfo("sleeps", _columnsSleeps, _foreignKeysSleeps, _indicesSleeps);
        final TableInfo _existingSleeps = TableInfo.read(db, "sleeps");
        if (!_infoSleeps.equals(_existingSleeps)) {
          return new RoomOpenHelper.ValidationResult(false, "sleeps(com.dravatro.aktivocore.db.entity.SleepEntity).\n"
                  + " Expected:\n" + _infoSleeps + "\n"
                  + " Found:\n" + _existingSleeps);
        }
        // Fifteen entries. The single zone_offset column takes the place of the start and end
        // offset pair used by daily_steps.
        final HashMap<String, TableInfo.Column> _columnsStepsPerMinute = new HashMap<String, TableInfo.Column>(15);
        _columnsStepsPerMinute.put("ref_date", new TableInfo.Column("ref_date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("record_id", new TableInfo.Column("record_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("steps_values", new TableInfo.Column("steps_values", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("zone_offset", new TableInfo.Column("zone_offset", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("data_origins", new TableInfo.Column("data_origins", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("recording_methods", new TableInfo.Column("recording_methods", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("devices", new TableInfo.Column("devices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("sdk_device_id", new TableInfo.Column("sdk_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("aktivo_user_id", new TableInfo.Column("aktivo_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("user_time_zone", new TableInfo.Column("user_time_zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepsPerMinute.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepsPerMinute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepsPerMinute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepsPerMinute = new TableInfo("steps_per_minute", _columnsStepsPerMinute, _foreignKeysStepsPerMinute, _indicesStepsPerMinute);
        final TableInfo _existingStepsPerMinute = TableInfo.read(db, "steps_per_minute");
        if (!_infoStepsPerMinute.equals(_existingStepsPerMinute)) {
          return new RoomOpenHelper.ValidationResult(false, "steps_per_minute(com.dravatro.aktivocore.db.entity.StepPerMinuteEntity).\n"
                  + " Expected:\n" + _infoStepsPerMinute + "\n"
                  + " Found:\n" + _existingStepsPerMinute);
        }
        // Identical column definitions to active_burned_calories. Only the table name and the
        // entity class named in the failure message differ.
        final HashMap<String, TableInfo.Column> _columnsTotalCaloriesBurned = new HashMap<String, TableInfo.Column>(16);
        _columnsTotalCaloriesBurned.put("ref_date", new TableInfo.Column("ref_date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("record_id", new TableInfo.Column("record_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("calories_values", new TableInfo.Column("calories_values", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("start_zone_offsets", new TableInfo.Column("start_zone_offsets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("end_zone_offsets", new TableInfo.Column("end_zone_offsets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("recording_methods", new TableInfo.Column("recording_methods", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("data_origins", new TableInfo.Column("data_origins", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("devices", new TableInfo.Column("devices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("sdk_device_id", new TableInfo.Column("sdk_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("aktivo_user_id", new TableInfo.Column("aktivo_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("user_time_zone", new TableInfo.Column("user_time_zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTotalCaloriesBurned.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTotalCaloriesBurned = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTotalCaloriesBurned = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTotalCaloriesBurned = new TableInfo("total_calories_burned", _columnsTotalCaloriesBurned, _foreignKeysTotalCaloriesBurned, _indicesTotalCaloriesBurned);
        final TableInfo _existingTotalCaloriesBurned = TableInfo.read(db, "total_calories_burned");
        if (!_infoTotalCaloriesBurned.equals(_existingTotalCaloriesBurned)) {
          return new RoomOpenHelper.ValidationResult(false, "total_calories_burned(com.dravatro.aktivocore.db.entity.TotalCaloriesBurnedEntity).\n"
                  + " Expected:\n" + _infoTotalCaloriesBurned + "\n"
                  + " Found:\n" + _existingTotalCaloriesBurned);
        }
        // The expected info records id as an INTEGER notNull key column. AUTOINCREMENT from the
        // CREATE statement is not one of the compared column attributes.
        final HashMap<String, TableInfo.Column> _columnsSensorSteps = new HashMap<String, TableInfo.Column>(11);
        _columnsSensorSteps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorSteps.put("event_timestamp", new TableInfo.Column("event_timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorSteps.put("ref_date", new TableInfo.Column("ref_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorSteps.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorSteps.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorSteps.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorSteps.put("sensor_type", new TableInfo.Column("sensor_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorSteps.put("sdk_device_id", new TableInfo.Column("sdk_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorSteps.put("aktivo_user_id", new TableInfo.Column("aktivo_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorSteps.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorSteps.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSensorSteps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSensorSteps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSensorSteps = new TableInfo("sensor_steps", _columnsSensorSteps, _foreignKeysSensorSteps, _indicesSensorSteps);
        final TableInfo _existingSensorSteps = TableInfo.read(db, "sensor_steps");
        if (!_infoSensorSteps.equals(_existingSensorSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "sensor_steps(com.dravatro.aktivocore.db.entity.SensorStepEntity).\n"
                  + " Expected:\n" + _infoSensorSteps + "\n"
                  + " Found:\n" + _existingSensorSteps);
        }
        // Nine columns, all notNull, with the auto-incremented id as the key. The same expectation
        // shape is used for sensor_steps, which has eleven columns.
        final HashMap<String, TableInfo.Column> _columnsSensorActivities = new HashMap<String, TableInfo.Column>(9);
        _columnsSensorActivities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorActivities.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorActivities.put("transition_type", new TableInfo.Column("transition_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorActivities.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorActivities.put("ref_date", new TableInfo.Column("ref_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorActivities.put("sdk_device_id", new TableInfo.Column("sdk_device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorActivities.put("aktivo_user_id", new TableInfo.Column("aktivo_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorActivities.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensorActivities.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSensorActivities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSensorActivities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSensorActivities = new TableInfo("sensor_activities", _columnsSensorActivities, _foreignKeysSensorActivities, _indicesSensorActivities);
        final TableInfo _existingSensorActivities = TableInfo.read(db, "sensor_activities");
        if (!_infoSensorActivities.equals(_existingSensorActivities)) {
          return new RoomOpenHelper.ValidationResult(false, "sensor_activities(com.dravatro.aktivocore.db.entity.SensorActivityEntity).\n"
                  + " Expected:\n" + _infoSensorActivities + "\n"
                  + " Found:\n" + _existingSensorActivities);
        }
        final HashMap<String, TableInfo.Column> _columnsSyncInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsSyncInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncInfo.put("current_sensor_sync_start_time", new TableInfo.Column("current_sensor_sync_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncInfo.put("current_sensor_sync_end_time", new TableInfo.Column("current_sensor_sync_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // health_connect_next_changes_token is expected to be notNull, while the four surrounding
        // sync time columns are expected to be nullable.
        _columnsSyncInfo.put("health_connect_next_changes_token", new TableInfo.Column("health_connect_next_changes_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncInfo.put("device_steps_sync_start_time", new TableInfo.Column("device_steps_sync_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncInfo.put("device_steps_sync_end_time", new TableInfo.Column("device_steps_sync_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncInfo = new TableInfo("sync_info", _columnsSyncInfo, _foreignKeysSyncInfo, _indicesSyncInfo);
        final TableInfo _existingSyncInfo = TableInfo.read(db, "sync_info");
        if (!_infoSyncInfo.equals(_existingSyncInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_info(com.dravatro.aktivocore.db.entity.SyncInfoEntity).\n"
                  + " Expected:\n" + _infoSyncInfo + "\n"
                  + " Found:\n" + _existingSyncInfo);
        }
        // start_time is the key at position 1. ref_date, user_id, device_id and steps_list are
        // expected to be notNull non-key text.
        final HashMap<String, TableInfo.Column> _columnsDeviceSteps = new HashMap<String, TableInfo.Column>(5);
        _columnsDeviceSteps.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSteps.put("ref_date", new TableInfo.Column("ref_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSteps.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSteps.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSteps.put("steps_list", new TableInfo.Column("steps_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSteps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSteps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSteps = new TableInfo("device_steps", _columnsDeviceSteps, _foreignKeysDeviceSteps, _indicesDeviceSteps);
        final TableInfo _existingDeviceSteps = TableInfo.read(db, "device_steps");
        if (!_infoDeviceSteps.equals(_existingDeviceSteps)) {
          // The entity named here sits in a devicesteps sub-package, unlike the other fifteen
          // entities.
          return new RoomOpenHelper.ValidationResult(false, "device_steps(com.dravatro.aktivocore.db.entity.devicesteps.DeviceStepsEntity).\n"
                  + " Expected:\n" + _infoDeviceSteps + "\n"
                  + " Found:\n" + _existingDeviceSteps);
        }
        // Reached only when all sixteen tables matched. A null message together with true tells
        // RoomOpenHelper that the schema is valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "27c1497e0641a44c338a1b5b9a0229a1", "c5bbbcfd3fe457b827ef825a69a201d8");
    // config.name becomes the database file name, and with SupportSQLite helpers a null name gives
    // an in-memory database. The RoomOpenHelper callback built above is attached here, so the
    // platform helper calls that callback, which dispatches to the delegate on create, upgrade and
    // open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the DatabaseConfiguration creates the helper, and this method returns it
    // unopened. Room uses it for every connection this database opens.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker Room uses to tell observers which tables changed after writes. It lists
   * the sixteen entity tables by name.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no full-text shadow tables and no views, so each
    // tracked name refers only to itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly. An observer registered for a table name
    // missing from this list is rejected by the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "extra_sensory_data","FitActivityDataTable","FitStepDataTable","error_log","events","FitSleepDataTable","active_burned_calories","daily_steps","exercises","sleeps","steps_per_minute","total_calories_burned","sensor_steps","sensor_activities","sync_info","device_steps");
  }

  /**
   * Deletes every row from all sixteen tables in one transaction while keeping the tables and
   * room_master_table. It then checkpoints the write-ahead log and, when no transaction is still
   * open, vacuums the file to shrink it.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries, because the deletes and VACUUM block on disk I/O.
    super.assertNotMainThread();
    // The writable connection is fetched outside the try, so if opening fails the error propagates
    // without running the checkpoint and VACUUM in the finally block.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using super.beginTransaction instead of _db keeps the invalidation tracker in step, so
      // observers of the cleared tables are notified once the transaction ends.
      super.beginTransaction();
      // The order of deletes does not affect the result, because no foreign keys link the tables;
      // every validation block expects an empty foreign-key set.
      _db.execSQL("DELETE FROM `extra_sensory_data`");
      _db.execSQL("DELETE FROM `FitActivityDataTable`");
      _db.execSQL("DELETE FROM `FitStepDataTable`");
      _db.execSQL("DELETE FROM `error_log`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `FitSleepDataTable`");
      _db.execSQL("DELETE FROM `active_burned_calories`");
      _db.execSQL("DELETE FROM `daily_steps`");
      _db.execSQL("DELETE FROM `exercises`");
      _db.execSQL("DELETE FROM `sleeps`");
      _db.execSQL("DELETE FROM `steps_per_minute`");
      _db.execSQL("DELETE FROM `total_calories_burned`");
      // DELETE FROM leaves sqlite_sequence untouched. After a clear, new ids in sensor_steps,
      // sensor_activities and sync_info continue from their previous highest value instead of
      // restarting at 1.
      _db.execSQL("DELETE FROM `sensor_steps`");
      _db.execSQL("DELETE FROM `sensor_activities`");
      _db.execSQL("DELETE FROM `sync_info`");
      _db.execSQL("DELETE FROM `device_steps`");
      // If this line is not reached, for example because a DELETE throws, endTransaction rolls
      // back every delete. The sixteen tables are therefore cleared all together or not at all.
      super.setTransactionSuccessful();
    } finally {
      // The finally block also runs after a rollback, so the checkpoint and VACUUM attempt happen
      // whether or not the deletes committed.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main database file. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already had an outer transaction
      // open, endTransaction above closed only the inner one, so the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the pages freed by the deletes are returned and the file
        // shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each of the sixteen DAO interfaces to the converter classes its implementation reports.
   * During initialization Room checks these against the converters given to the builder, so a
   * missing converter fails at startup instead of at query time.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each key is the DAO interface, not its implementation class, and each value comes from the
    // static getRequiredConverters method of the matching implementation.
    _typeConvertersMap.put(ExtraSensoryDataDao.class, ExtraSensoryDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FitActivityDao.class, FitActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FitStepDao.class, FitStepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FitSleepDao.class, FitSleepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ErrorLogDao.class, ErrorLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventsDao.class, EventsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveBurnedCaloriesDao.class, ActiveBurnedCaloriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DailyStepDao.class, DailyStepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExerciseDao.class, ExerciseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepDao.class, SleepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepPerMinuteDao.class, StepPerMinuteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TotalCaloriesBurnedDao.class, TotalCaloriesBurnedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SensorStepDao.class, SensorStepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SensorActivityDao.class, SensorActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceStepsDao.class, DeviceStepsDao_Impl.getRequiredConverters());
    // The map is keyed by class, so insertion order does not matter; SyncInfoDao and
    // DeviceStepsDao appear here in the reverse of their table order in createAllTables.
    _typeConvertersMap.put(SyncInfoDao.class, SyncInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No AutoMigrationSpec classes are needed, so the builder does not have to supply any spec
   * instances.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations are declared, so the list is empty. Upgrading a file from an older
   * version needs migrations added to the builder or destructive fallback; otherwise Room fails
   * when opening it.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Lazy, double-checked creation. Once built, the instance is returned through the volatile read
   * without locking. The first callers lock this database object, re-check the field, and only one
   * of them constructs ExtraSensoryDataDao_Impl.
   */
  @Override
  public ExtraSensoryDataDao extraSensoryDataDao() {
    // Fast path that needs no lock once the field is set, which covers every call after the first
    // successful one.
    if (_extraSensoryDataDao != null) {
      return _extraSensoryDataDao;
    } else {
      // Every accessor synchronizes on this same database object, so first calls to different DAOs
      // made at the same moment briefly wait for one another.
      synchronized(this) {
        // The re-check is needed because another thread may have created the instance between the
        // unlocked read and acquiring the lock. Skipping it could build two instances.
        if(_extraSensoryDataDao == null) {
          _extraSensoryDataDao = new ExtraSensoryDataDao_Impl(this);
        }
        // Returned while the lock is still held, so the value is the one just checked or just
        // written.
        return _extraSensoryDataDao;
      }
    }
  }

  /**
   * Same double-checked pattern for FitActivityDao. The implementation is built with this database
   * as its only argument and cached for as long as this object lives.
   */
  @Override
  public FitActivityDao fitActivityDao() {
    if (_fitActivityDao != null) {
      return _fitActivityDao;
    } else {
      synchronized(this) {
        if(_fitActivityDao == null) {
          _fitActivityDao = new FitActivityDao_Impl(this);
        }
        return _fitActivityDao;
      }
    }
  }

  /**
   * Returns the single cached FitStepDao. The null check, the lock on this object and the re-check
   * follow the same steps as extraSensoryDataDao.
   */
  @Override
  public FitStepDao fitStepDao() {
    if (_fitStepDao != null) {
      return _fitStepDao;
    } else {
      synchronized(this) {
        if(_fitStepDao == null) {
          _fitStepDao = new FitStepDao_Impl(this);
        }
        return _fitStepDao;
      }
    }
  }

  /**
   * Creates ErrorLogDao_Impl on the first call and then always returns that instance. Concurrent
   * first calls settle on one object because of the locked re-check.
   */
  @Override
  public ErrorLogDao errorLogDao() {
    if (_errorLogDao != null) {
      return _errorLogDao;
    } else {
      synchronized(this) {
        if(_errorLogDao == null) {
          _errorLogDao = new ErrorLogDao_Impl(this);
        }
        return _errorLogDao;
      }
    }
  }

  /**
   * Lazy getter for EventsDao. Once the volatile field is non-null, later calls skip the
   * synchronized block entirely.
   */
  @Override
  public EventsDao eventsDao() {
    if (_eventsDao != null) {
      return _eventsDao;
    } else {
      synchronized(this) {
        if(_eventsDao == null) {
          _eventsDao = new EventsDao_Impl(this);
        }
        return _eventsDao;
      }
    }
  }

  /**
   * FitSleepDao is built once, bound to this database, and reused. Its table is the one Fit table
   * whose checksum is NOT NULL.
   */
  @Override
  public FitSleepDao fitSleepDao() {
    if (_fitSleepDao != null) {
      return _fitSleepDao;
    } else {
      synchronized(this) {
        if(_fitSleepDao == null) {
          _fitSleepDao = new FitSleepDao_Impl(this);
        }
        return _fitSleepDao;
      }
    }
  }

  /**
   * Lazy getter for ActiveBurnedCaloriesDao, which reads and writes a table keyed solely by
   * ref_date.
   */
  @Override
  public ActiveBurnedCaloriesDao activeBurnedCaloriesDao() {
    if (_activeBurnedCaloriesDao != null) {
      return _activeBurnedCaloriesDao;
    } else {
      synchronized(this) {
        if(_activeBurnedCaloriesDao == null) {
          _activeBurnedCaloriesDao = new ActiveBurnedCaloriesDao_Impl(this);
        }
        return _activeBurnedCaloriesDao;
      }
    }
  }

  /**
   * Returns the cached DailyStepDao, creating it under the lock when the field is still null.
   */
  @Override
  public DailyStepDao dailyStepDao() {
    if (_dailyStepDao != null) {
      return _dailyStepDao;
    } else {
      synchronized(this) {
        if(_dailyStepDao == null) {
          _dailyStepDao = new DailyStepDao_Impl(this);
        }
        return _dailyStepDao;
      }
    }
  }

  /**
   * ExerciseDao is created once per database object. The re-check inside the lock prevents a
   * second construction when two threads race on the first call.
   */
  @Override
  public ExerciseDao exerciseDao() {
    if (_exerciseDao != null) {
      return _exerciseDao;
    } else {
      synchronized(this) {
        if(_exerciseDao == null) {
          _exerciseDao = new ExerciseDao_Impl(this);
        }
        return _exerciseDao;
      }
    }
  }

  /**
   * Lazy getter for SleepDao, whose table holds the schema's only BLOB column.
   */
  @Override
  public SleepDao sleepDao() {
    if (_sleepDao != null) {
      return _sleepDao;
    } else {
      synchronized(this) {
        if(_sleepDao == null) {
          _sleepDao = new SleepDao_Impl(this);
        }
        return _sleepDao;
      }
    }
  }

  /**
   * Returns the one StepPerMinuteDao for this database. Construction happens at most once, on the
   * first call that finds the field null while holding the lock.
   */
  @Override
  public StepPerMinuteDao stepPerMinuteDao() {
    if (_stepPerMinuteDao != null) {
      return _stepPerMinuteDao;
    } else {
      synchronized(this) {
        if(_stepPerMinuteDao == null) {
          _stepPerMinuteDao = new StepPerMinuteDao_Impl(this);
        }
        return _stepPerMinuteDao;
      }
    }
  }

  /**
   * Same lazy pattern for TotalCaloriesBurnedDao. Its table mirrors active_burned_calories column
   * for column.
   */
  @Override
  public TotalCaloriesBurnedDao totalCaloriesBurnedDao() {
    if (_totalCaloriesBurnedDao != null) {
      return _totalCaloriesBurnedDao;
    } else {
      synchronized(this) {
        if(_totalCaloriesBurnedDao == null) {
          _totalCaloriesBurnedDao = new TotalCaloriesBurnedDao_Impl(this);
        }
        return _totalCaloriesBurnedDao;
      }
    }
  }

  /**
   * SensorStepDao is cached after its first creation. Its table uses an auto-incremented id, so
   * many rows can share one ref_date.
   */
  @Override
  public SensorStepDao sensorStepDao() {
    if (_sensorStepDao != null) {
      return _sensorStepDao;
    } else {
      synchronized(this) {
        if(_sensorStepDao == null) {
          _sensorStepDao = new SensorStepDao_Impl(this);
        }
        return _sensorStepDao;
      }
    }
  }

  /**
   * Lazy getter for SensorActivityDao, built with this database and reused for every later call.
   */
  @Override
  public SensorActivityDao sensorActivityDao() {
    if (_sensorActivityDao != null) {
      return _sensorActivityDao;
    } else {
      synchronized(this) {
        if(_sensorActivityDao == null) {
          _sensorActivityDao = new SensorActivityDao_Impl(this);
        }
        return _sensorActivityDao;
      }
    }
  }

  /**
   * Returns the cached SyncInfoDao. Its table's only required non-key column is the changes token.
   */
  @Override
  public SyncInfoDao syncInfoDao() {
    if (_syncInfoDao != null) {
      return _syncInfoDao;
    } else {
      synchronized(this) {
        if(_syncInfoDao == null) {
          _syncInfoDao = new SyncInfoDao_Impl(this);
        }
        return _syncInfoDao;
      }
    }
  }

  /**
   * Last accessor, for DeviceStepsDao, whose rows are keyed by start_time. As with the other
   * fifteen, the instance created here survives clearAllTables.
   */
  @Override
  public DeviceStepsDao deviceStepsDao() {
    if (_deviceStepsDao != null) {
      return _deviceStepsDao;
    } else {
      synchronized(this) {
        if(_deviceStepsDao == null) {
          _deviceStepsDao = new DeviceStepsDao_Impl(this);
        }
        // The value returned here is the same object that every later call will get through the
        // unlocked read above.
        return _deviceStepsDao;
      }
    }
  }
}
