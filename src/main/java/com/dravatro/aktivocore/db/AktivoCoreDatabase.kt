/*
 * Defines the app's single Room database over sixteen entity tables, exposes one DAO accessor per
 * table, and keeps one shared instance per process. Callers go through getDatabase, which builds
 * the instance lazily under a lock. The builder registers a chain of migrations, so a database
 * file written at any version from 1 to 8 is upgraded step by step to version 9 when it is first
 * opened. Each migration runs raw SQL against SupportSQLiteDatabase, and the last one uses
 * columnExists to add some columns only when they are absent.
 */
package com.dravatro.aktivocore.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dravatro.aktivocore.db.dao.ActiveBurnedCaloriesDao
import com.dravatro.aktivocore.db.dao.DailyStepDao
import com.dravatro.aktivocore.db.dao.DeviceStepsDao
import com.dravatro.aktivocore.db.dao.ErrorLogDao
import com.dravatro.aktivocore.db.dao.EventsDao
import com.dravatro.aktivocore.db.dao.ExerciseDao
import com.dravatro.aktivocore.db.dao.ExtraSensoryDataDao
import com.dravatro.aktivocore.db.dao.FitActivityDao
import com.dravatro.aktivocore.db.dao.FitSleepDao
import com.dravatro.aktivocore.db.dao.FitStepDao
import com.dravatro.aktivocore.db.dao.SensorActivityDao
import com.dravatro.aktivocore.db.dao.SensorStepDao
import com.dravatro.aktivocore.db.dao.SleepDao
import com.dravatro.aktivocore.db.dao.StepPerMinuteDao
import com.dravatro.aktivocore.db.dao.SyncInfoDao
import com.dravatro.aktivocore.db.dao.TotalCaloriesBurnedDao
import com.dravatro.aktivocore.db.entity.ActiveBurnedCaloriesEntity
import com.dravatro.aktivocore.db.entity.DailyStepEntity
import com.dravatro.aktivocore.db.entity.ErrorLogEntity
import com.dravatro.aktivocore.db.entity.EventsEntity
import com.dravatro.aktivocore.db.entity.ExerciseEntity
import com.dravatro.aktivocore.db.entity.ExtraSensoryDataEntity
import com.dravatro.aktivocore.db.entity.FitActivityDataEntity
import com.dravatro.aktivocore.db.entity.FitSleepDataEntity
import com.dravatro.aktivocore.db.entity.FitStepDataEntity
import com.dravatro.aktivocore.db.entity.SensorActivityEntity
import com.dravatro.aktivocore.db.entity.SensorStepEntity
import com.dravatro.aktivocore.db.entity.SleepEntity
import com.dravatro.aktivocore.db.entity.StepPerMinuteEntity
import com.dravatro.aktivocore.db.entity.SyncInfoEntity
import com.dravatro.aktivocore.db.entity.TotalCaloriesBurnedEntity
import com.dravatro.aktivocore.db.entity.devicesteps.DeviceStepsEntity

/**
 * The version here must equal the endVersion of the last migration registered in buildDatabase; 8
 * to 9 gives 9. Room compares it with the version stored in the file and runs every migration on
 * the path between them. If an entity's columns change without raising this number and adding a
 * matching Migration, Room's schema check fails when the database opens. exportSchema = true asks
 * Room to write a schema description for each version.
 */
@Database(
    version = 9,
    entities = [
        ExtraSensoryDataEntity::class,
        FitActivityDataEntity::class,
        FitStepDataEntity::class,
        ErrorLogEntity::class,
        EventsEntity::class,
        FitSleepDataEntity::class,
        ActiveBurnedCaloriesEntity::class,
        DailyStepEntity::class,
        ExerciseEntity::class,
        SleepEntity::class,
        StepPerMinuteEntity::class,
        TotalCaloriesBurnedEntity::class,
        SensorStepEntity::class,
        SensorActivityEntity::class,
        SyncInfoEntity::class,
        DeviceStepsEntity::class,
    ],
    exportSchema = true,
)
/**
 * The class is abstract so that Room can generate the concrete subclass at build time. Instances
 * come only from Room.databaseBuilder in buildDatabase, never from direct construction.
 */
abstract class AktivoCoreDatabase() : RoomDatabase() {
    /**
     * Each accessor returns the generated DAO for one of the entity tables listed above. Room
     * supplies the implementations, and each DAO works against this database instance.
     */
    abstract fun extraSensoryDataDao(): ExtraSensoryDataDao
    abstract fun fitActivityDao(): FitActivityDao
    abstract fun fitStepDao(): FitStepDao
    abstract fun errorLogDao(): ErrorLogDao
    abstract fun eventsDao(): EventsDao
    abstract fun fitSleepDao(): FitSleepDao
    abstract fun activeBurnedCaloriesDao(): ActiveBurnedCaloriesDao
    abstract fun dailyStepDao(): DailyStepDao
    abstract fun exerciseDao(): ExerciseDao
    abstract fun sleepDao(): SleepDao
    abstract fun stepPerMinuteDao(): StepPerMinuteDao
    abstract fun totalCaloriesBurnedDao(): TotalCaloriesBurnedDao
    abstract fun sensorStepDao(): SensorStepDao
    abstract fun sensorActivityDao(): SensorActivityDao
    abstract fun syncInfoDao(): SyncInfoDao
    abstract fun deviceStepsDao(): DeviceStepsDao

    companion object {
        /**
         * This is the file name passed to Room.databaseBuilder. Renaming it would open a new,
         * empty database instead of the existing file, so no migration would run on the old data.
         */
        private const val AKTIVO_CORE_DATABASE = "aktivocore"

        @Volatile
        private var INSTANCE: AktivoCoreDatabase? = null

        /**
         * Migration from database version 1 to 2.
         * Creates the error_log table for storing error messages.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // error_log is keyed on timestamp, so two log rows with the same timestamp text
                // collide on the primary key. Every other column is nullable with a default. IF
                // NOT EXISTS lets this step run without failing on a file that already has the
                // table.
                val createLogEntityTable = "CREATE TABLE IF NOT EXISTS `error_log` (`timestamp` TEXT NOT NULL DEFAULT \"\" PRIMARY KEY, `message` TEXT DEFAULT \"\", `app_name` TEXT DEFAULT \"\", `app_version` TEXT DEFAULT \"\", `environment` TEXT DEFAULT \"\", `log_level` TEXT DEFAULT \"\", `user_id` TEXT DEFAULT \"\")"
                db.execSQL(createLogEntityTable)
            }
        }

        /**
         * Moving from 2 to 3 adds the events table, keyed by device_time, so at most one event row
         * can exist per device_time value. The remaining columns are nullable text with defaults.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                val createEventsTable = "CREATE TABLE IF NOT EXISTS `events` (`device_time` TEXT NOT NULL DEFAULT \"\" PRIMARY KEY, `timezone` TEXT DEFAULT \"\", `event_type` TEXT DEFAULT \"\", `event_sub_type` TEXT DEFAULT \"\", `screen_name` TEXT DEFAULT \"\", `device_id` TEXT DEFAULT \"\", `device_state` TEXT DEFAULT \"\", `app_open_session_id` TEXT DEFAULT \"\", `sdk_version` TEXT DEFAULT \"\", `client_version` TEXT DEFAULT \"\", `user_language` TEXT DEFAULT \"\")"
                db.execSQL(createEventsTable)
            }
        }

        /**
         * Migration from database version 3 to 4.
         * Creates the FitSleepDataTable table for storing sleep data.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Room's schema check after migration compares this table with its entity
                // definition, so both must agree on the exact mixed-case table name, the columns
                // and the key.
                val createFitSleepTable = "CREATE TABLE IF NOT EXISTS `FitSleepDataTable` (`id` INTEGER NOT NULL DEFAULT \"\" PRIMARY KEY, `date` INTEGER NOT NULL DEFAULT \"\", `checksum` TEXT NOT NULL DEFAULT \"\")"
                db.execSQL(createFitSleepTable)
            }
        }

        /**
         * Moving from 4 to 5 creates nine tables in one step. Each CREATE uses IF NOT EXISTS, so a
         * table that is already present is left as it is rather than failing the upgrade.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // daily_steps is keyed by ref_date, so inserting a second row with the same
                // ref_date conflicts. Every column is NOT NULL with no default, so inserts must
                // supply all values.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS daily_steps (
                        ref_date TEXT PRIMARY KEY NOT NULL,
                        start_time TEXT NOT NULL,
                        end_time TEXT NOT NULL,
                        steps INTEGER NOT NULL,
                        steps_values TEXT NOT NULL,
                        start_zone_offsets TEXT NOT NULL,
                        end_zone_offsets TEXT NOT NULL,
                        recording_methods TEXT NOT NULL,
                        data_origins TEXT NOT NULL,
                        devices TEXT NOT NULL,
                        sdk_device_id TEXT NOT NULL,
                        aktivo_user_id TEXT NOT NULL,
                        user_time_zone TEXT NOT NULL,
                        created_at TEXT NOT NULL,
                        updated_at TEXT NOT NULL
                    )""".trimIndent()
                )
                // exercises is also keyed by ref_date alone, so only one exercise row per ref_date
                // can exist. Its title and record_id columns are added later, by the 7→8 and 8→9
                // steps.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS exercises (
                        ref_date TEXT PRIMARY KEY NOT NULL,
                        start_time TEXT NOT NULL,
                        end_time TEXT NOT NULL,
                        exercise_type TEXT NOT NULL,
                        last_modified_time TEXT NOT NULL,
                        data_origin TEXT NOT NULL,
                        recording_method TEXT NOT NULL,
                        start_zone_offset TEXT NOT NULL,
                        end_zone_offset TEXT NOT NULL,
                        device TEXT NOT NULL,
                        sdk_device_id TEXT NOT NULL,
                        aktivo_user_id TEXT NOT NULL,
                        user_time_zone TEXT NOT NULL,
                        created_at TEXT NOT NULL,
                        updated_at TEXT NOT NULL
                    )""".trimIndent()
                )
                // sleeps stores stages as a BLOB, the only binary column created in this step.
                // Like the tables above, it holds one row per ref_date.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS sleeps (
                        ref_date TEXT PRIMARY KEY NOT NULL,
                        start_time TEXT NOT NULL,
                        end_time TEXT NOT NULL,
                        stages BLOB NOT NULL,
                        last_modified_time TEXT NOT NULL,
                        data_origin TEXT NOT NULL,
                        recording_method TEXT NOT NULL,
                        start_zone_offset TEXT NOT NULL,
                        end_zone_offset TEXT NOT NULL,
                        device TEXT NOT NULL,
                        sdk_device_id TEXT NOT NULL,
                        aktivo_user_id TEXT NOT NULL,
                        user_time_zone TEXT NOT NULL,
                        created_at TEXT NOT NULL,
                        updated_at TEXT NOT NULL
                    )""".trimIndent()
                )
                // steps_per_minute is created here without devices, data_origins or
                // recording_methods columns. MIGRATION_8_9 checks for each of those columns before
                // adding it.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS steps_per_minute (
                        ref_date TEXT PRIMARY KEY NOT NULL,
                        start_time TEXT NOT NULL,
                        end_time TEXT NOT NULL,
                        steps INTEGER NOT NULL,
                        steps_values TEXT NOT NULL,
                        zone_offset TEXT NOT NULL,
                        sdk_device_id TEXT NOT NULL,
                        aktivo_user_id TEXT NOT NULL,
                        user_time_zone TEXT NOT NULL,
                        created_at TEXT NOT NULL,
                        updated_at TEXT NOT NULL
                    )""".trimIndent()
                )
                // active_burned_calories and total_calories_burned below share the same column
                // layout, with calories stored as REAL. Both gain record_id in 8→9.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `active_burned_calories` (
                        ref_date TEXT PRIMARY KEY NOT NULL,
                        start_time TEXT NOT NULL,
                        end_time TEXT NOT NULL,
                        calories REAL NOT NULL,
                        calories_values TEXT NOT NULL,
                        start_zone_offsets TEXT NOT NULL,
                        end_zone_offsets TEXT NOT NULL,
                        recording_methods TEXT NOT NULL,
                        data_origins TEXT NOT NULL,
                        devices TEXT NOT NULL,
                        sdk_device_id TEXT NOT NULL,
                        aktivo_user_id TEXT NOT NULL,
                        user_time_zone TEXT NOT NULL,
                        created_at TEXT NOT NULL,
                        updated_at TEXT NOT NULL
                    )""".trimIndent()
                )
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `total_calories_burned` (
                        ref_date TEXT PRIMARY KEY NOT NULL,
                        start_time TEXT NOT NULL,
                        end_time TEXT NOT NULL,
                        calories REAL NOT NULL,
                        calories_values TEXT NOT NULL,
                        start_zone_offsets TEXT NOT NULL,
                        end_zone_offsets TEXT NOT NULL,
                        recording_methods TEXT NOT NULL,
                        data_origins TEXT NOT NULL,
                        devices TEXT NOT NULL,
                        sdk_device_id TEXT NOT NULL,
                        aktivo_user_id TEXT NOT NULL,
                        user_time_zone TEXT NOT NULL,
                        created_at TEXT NOT NULL,
                        updated_at TEXT NOT NULL
                    )""".trimIndent()
                )
                // sensor_steps is first keyed by event_timestamp. MIGRATION_5_6 later replaces
                // that key with an autoincrement id, after which rows with duplicate timestamps
                // can be stored.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS sensor_steps (
                        event_timestamp TEXT PRIMARY KEY NOT NULL,
                        ref_date TEXT NOT NULL,
                        step INTEGER NOT NULL,
                        accuracy INTEGER NOT NULL,
                        sensor_type TEXT NOT NULL,
                        sdk_device_id TEXT NOT NULL,
                        aktivo_user_id TEXT NOT NULL,
                        created_at TEXT NOT NULL,
                        updated_at TEXT NOT NULL
                    )""".trimIndent()
                )
                // sensor_activities is first keyed by ref_date. MIGRATION_5_6 rebuilds it with an
                // autoincrement id, so ref_date stops being unique.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS sensor_activities (
                        type TEXT NOT NULL,
                        transition_type TEXT NOT NULL,
                        ref_date TEXT PRIMARY KEY NOT NULL,
                        sdk_device_id TEXT NOT NULL,
                        aktivo_user_id TEXT NOT NULL,
                        created_at TEXT NOT NULL,
                        updated_at TEXT NOT NULL
                    )""".trimIndent()
                )
                // sync_info gets an autoincrement id. The two sensor sync time columns are
                // nullable, while the changes token is required. MIGRATION_6_7 later adds two more
                // nullable columns.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS sync_info (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        current_sensor_sync_start_time TEXT,
                        current_sensor_sync_end_time TEXT,
                        health_connect_next_changes_token TEXT NOT NULL
                    )""".trimIndent()
                )
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {
            // SQLite's ALTER TABLE cannot change a primary key, so each table is rebuilt: create
            // the new shape, copy the rows, drop the old table, then rename the new one. The copy
            // must come before the drop, or the rows are lost.
            override fun migrate(db: SupportSQLiteDatabase) {
                // sensor_activities → ref_date no longer PK; add id AUTOINCREMENT
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `sensor_activities_new` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `type` TEXT NOT NULL,
                        `transition_type` TEXT NOT NULL,
                        `timezone` TEXT NOT NULL DEFAULT "",
                        `ref_date` TEXT NOT NULL,
                        `sdk_device_id` TEXT NOT NULL,
                        `aktivo_user_id` TEXT NOT NULL,
                        `created_at` TEXT NOT NULL,
                        `updated_at` TEXT NOT NULL
                    )""".trimIndent()
                )
                // id is left out of the column list, so SQLite assigns each copied row a new id.
                // timezone is also left out, so it takes its declared default for every copied
                // row.
                db.execSQL(
                    """
                    INSERT INTO `sensor_activities_new` (`type`, `transition_type`, `ref_date`, `sdk_device_id`, `aktivo_user_id`, `created_at`, `updated_at`)
                    SELECT `type`, `transition_type`, `ref_date`, `sdk_device_id`, `aktivo_user_id`, `created_at`, `updated_at`
                    FROM `sensor_activities`""".trimIndent()
                )
                // Dropping the old table and then renaming the new one leaves the rebuilt table
                // under the original name, which is the name the entity maps to.
                db.execSQL("DROP TABLE `sensor_activities`")
                db.execSQL("ALTER TABLE `sensor_activities_new` RENAME TO `sensor_activities`")

                // sensor_steps → event_timestamp no longer PK; add id AUTOINCREMENT
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `sensor_steps_new` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `event_timestamp` TEXT NOT NULL,
                        `ref_date` TEXT NOT NULL,
                        `timezone` TEXT NOT NULL DEFAULT "",
                        `step` INTEGER NOT NULL,
                        `accuracy` INTEGER NOT NULL,
                        `sensor_type` TEXT NOT NULL,
                        `sdk_device_id` TEXT NOT NULL,
                        `aktivo_user_id` TEXT NOT NULL,
                        `created_at` TEXT NOT NULL,
                        `updated_at` TEXT NOT NULL
                    )""".trimIndent()
                )
                // This follows the same copy pattern as above: id and timezone are left to SQLite,
                // and every other column is carried over unchanged.
                db.execSQL(
                    """
                    INSERT INTO `sensor_steps_new` (`event_timestamp`, `ref_date`, `step`, `accuracy`, `sensor_type`, `sdk_device_id`, `aktivo_user_id`, `created_at`, `updated_at`)
                    SELECT `event_timestamp`, `ref_date`, `step`, `accuracy`, `sensor_type`, `sdk_device_id`, `aktivo_user_id`, `created_at`, `updated_at`
                    FROM `sensor_steps`""".trimIndent()
                )
                db.execSQL("DROP TABLE `sensor_steps`")
                db.execSQL("ALTER TABLE `sensor_steps_new` RENAME TO `sensor_steps`")
            }
        }

        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // device_steps is keyed by start_time, giving one row per start_time text value.
                // steps_list is kept as a single TEXT value.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `device_steps` (
                        `start_time` TEXT PRIMARY KEY NOT NULL,
                        `ref_date` TEXT NOT NULL,
                        `user_id` TEXT NOT NULL,
                        `device_id` TEXT NOT NULL,
                        `steps_list` TEXT NOT NULL
                    )""".trimIndent()
                )
                // SQLite's ALTER TABLE adds only one column per statement, so two statements are
                // needed. Both new columns are nullable, and existing rows receive the declared
                // default.
                db.execSQL("ALTER TABLE 'sync_info' ADD COLUMN 'device_steps_sync_start_time' TEXT DEFAULT \"\"")
                db.execSQL("ALTER TABLE 'sync_info' ADD COLUMN 'device_steps_sync_end_time' TEXT DEFAULT \"\"")
            }
        }

        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite allows adding a NOT NULL column only when a non-null default is given.
                // Existing exercise rows take that default as their title.
                db.execSQL("ALTER TABLE 'exercises' ADD COLUMN 'title' TEXT NOT NULL DEFAULT \"\"")
            }
        }

        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Adding a column that already exists fails with a duplicate-column error. These
                // three checks let the step succeed whether or not each column is already present.
                if (!columnExists(db, "steps_per_minute", "devices")) {
                    db.execSQL("ALTER TABLE steps_per_minute ADD COLUMN devices TEXT NOT NULL DEFAULT ''")
                }
                if (!columnExists(db, "steps_per_minute", "data_origins")) {
                    db.execSQL("ALTER TABLE steps_per_minute ADD COLUMN data_origins TEXT NOT NULL DEFAULT ''")
                }
                if (!columnExists(db, "steps_per_minute", "recording_methods")) {
                    db.execSQL("ALTER TABLE steps_per_minute ADD COLUMN recording_methods TEXT NOT NULL DEFAULT ''")
                }
                // record_id is added to the six tables without any check. Each table must
                // therefore lack that column at version 8, or the statement throws and the upgrade
                // fails.
                db.execSQL("ALTER TABLE 'daily_steps' ADD COLUMN 'record_id' TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE 'steps_per_minute' ADD COLUMN 'record_id' TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE 'exercises' ADD COLUMN 'record_id' TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE 'sleeps' ADD COLUMN 'record_id' TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE 'active_burned_calories' ADD COLUMN 'record_id' TEXT NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE 'total_calories_burned' ADD COLUMN 'record_id' TEXT NOT NULL DEFAULT ''")
            }
        }

        /**
         * Uses double-checked locking. The volatile field is read once into a local for the fast
         * path. On a miss, the lock on the companion object serializes callers, and the second
         * null check inside it ensures that only the first caller builds, so concurrent first
         * calls all receive the same instance. The Context from that first build is the one used;
         * contexts passed in later calls are ignored.
         */
        fun getDatabase(context: Context): AktivoCoreDatabase {
            val database = INSTANCE
            return if (database != null) database
            else {
                synchronized(this) {
                    INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
                }
            }
        }

        fun columnExists(database: SupportSQLiteDatabase, tableName: String, columnName: String): Boolean {
            val cursor = database.query("PRAGMA table_info($tableName)")
            cursor.use {
                while (it.moveToNext()) {
                    val name = it.getString(it.getColumnIndexOrThrow("name"))
                    if (name == columnName) return true
                }
            }
            return false
        }

        /**
         * Registers every migration. When the database opens, Room chains them from the stored
         * version up to 9; for example, a version 6 file runs 6→7, 7→8 and 8→9 in order. No
         * destructive fallback is configured, so a stored version with no migration path makes
         * Room throw instead of wiping data. A fresh install skips the migrations and creates all
         * tables from the entity definitions.
         */
        private fun buildDatabase(context: Context): AktivoCoreDatabase {
            return Room.databaseBuilder(
                context,
                AktivoCoreDatabase::class.java,
                AKTIVO_CORE_DATABASE
            )
                .addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7,
                    MIGRATION_7_8,
                    MIGRATION_8_9
                )
                .build()
        }
    }
}
