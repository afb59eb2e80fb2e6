/*
 * Describes a five-table Room schema at version 6 to Room's open machinery, which uses it to build
 * the tables, drop them, and check them against the file on disk. On a new database file Room
 * calls createAllTables, then validates with onValidateSchema. Before migrations it calls
 * onPreMigrate, and once the connection is ready it calls onOpen. The hash stored in
 * room_master_table is the same string as the constructor's first hash, which is what lets Room's
 * identity check pass on later opens.
 */
package app.storage

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.galvara.core.db.RoomDatabaseStorage_Impl

/**
 * Room compares the schema version 6 given here with the version stored in the database file to
 * choose between creating, migrating and opening as is.
 */
@Suppress("UNCHECKED_CAST", "newApi")
internal class RoomDatabaseOpenDelegate(@JvmField val database: RoomDatabaseStorage_Impl) :
	RoomOpenDelegate(6,
		"d6872cf6cc6ac06f89fce41fde3bec42",
		"e48d014db47ddb3bc84170f4316ee9eb") {


	/**
	 * Every statement uses IF NOT EXISTS, so running this against a file that already has some of
	 * these tables leaves them and their rows untouched.
	 */
	public override fun createAllTables(connection: SQLiteConnection) {
		// id is the sole primary key; only first_name, last_name and email may be null, and
		// onValidateSchema must describe exactly these columns or validation fails.
		connection.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` INTEGER NOT NULL, `profile_image` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `phone_number` TEXT NOT NULL, `email` TEXT, `birthdate` INTEGER NOT NULL, `gender` TEXT NOT NULL, `is_verified_email` INTEGER NOT NULL, PRIMARY KEY(`id`))")
		connection.execSQL("CREATE TABLE IF NOT EXISTS `agreements` (`agreement` TEXT NOT NULL, `agreement_version` INTEGER NOT NULL, `agreement_url` TEXT NOT NULL, PRIMARY KEY(`agreement`))")
		connection.execSQL("CREATE TABLE IF NOT EXISTS `privilege` (`id` INTEGER NOT NULL, `is_missing_company_info` INTEGER NOT NULL, PRIMARY KEY(`id`))")
		// The primary key is the timestamp, not an id, so two rows with the same timestamp value
		// cannot coexist.
		connection.execSQL("CREATE TABLE IF NOT EXISTS `recent_search` (`timestamp` INTEGER NOT NULL, `keyword` TEXT NOT NULL, PRIMARY KEY(`timestamp`))")
		connection.execSQL("CREATE TABLE IF NOT EXISTS `health` (`id` INTEGER NOT NULL, `memberId` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, PRIMARY KEY(`id`))")
		// The master table holds a single row at a fixed id; INSERT OR REPLACE overwrites that row
		// on re-creation instead of failing on the key.
		connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
		connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd6872cf6cc6ac06f89fce41fde3bec42')")
	}

	/**
	 * Drops the five entity tables but not room_master_table; Room calls this when it recreates
	 * the schema destructively, before createAllTables runs again.
	 */
	public override fun dropAllTables(connection: SQLiteConnection) {
		connection.execSQL("DROP TABLE IF EXISTS `user_profile`")
		connection.execSQL("DROP TABLE IF EXISTS `agreements`")
		connection.execSQL("DROP TABLE IF EXISTS `privilege`")
		connection.execSQL("DROP TABLE IF EXISTS `recent_search`")
		connection.execSQL("DROP TABLE IF EXISTS `health`")
	}

	/**
	 * No seed rows are inserted after the tables are created.
	 */
	public override fun onCreate(connection: SQLiteConnection) {
	}

	/**
	 * Runs on every open, after any create or migrate step, and hands the live connection to the
	 * database so its invalidation tracker is set up on it.
	 */
	public override fun onOpen(connection: SQLiteConnection) {
		database.initInvalidationTracker(connection)
	}

	/**
	 * Removes the FTS sync triggers so they are not left on tables while migration statements run.
	 */
	public override fun onPreMigrate(connection: SQLiteConnection) {
		dropFtsSyncTriggers(connection)
	}

	public override fun onPostMigrate(connection: SQLiteConnection) {
	}

	/**
	 * Checks the five tables in a fixed order by building the expected TableInfo for each, reading
	 * the live description with read, and comparing the two with equals. The first mismatch
	 * returns a failure, so later tables go unchecked. TableInfo.Column takes name, type, not-null
	 * flag, primary-key position, default value and origin.
	 */
	public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
		val _columnsUserProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
		// Primary-key position 1 marks id as the first (and only) key column, and the other
		// columns use 0; an on-disk id column that allowed nulls would make equals fail for this
		// table.
		_columnsUserProfile.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsUserProfile.put("profile_image", TableInfo.Column("profile_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsUserProfile.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsUserProfile.put("last_name", TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsUserProfile.put("phone_number", TableInfo.Column("phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsUserProfile.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsUserProfile.put("birthdate", TableInfo.Column("birthdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsUserProfile.put("gender", TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsUserProfile.put("is_verified_email", TableInfo.Column("is_verified_email", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		val _foreignKeysUserProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
		val _indicesUserProfile: MutableSet<TableInfo.Index> = mutableSetOf()
		val _infoUserProfile: TableInfo = TableInfo("user_profile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile)
		// read queries the live table, so a missing table or an extra column shows up as a
		// difference here.
		val _existingUserProfile: TableInfo = read(connection, "user_profile")
		if (!_infoUserProfile.equals(_existingUserProfile)) {
			// The message names the table and its entity class and prints both descriptions, so a
			// mismatch such as a nullable phone_number shows up side by side.
			return ValidationResult(false, ("user_profile(com.galvara.core.db.userprofile.UserProfileEntity).\n"
					+ " Expected:\n" + _infoUserProfile + "\n"
					+ " Found:\n" + _existingUserProfile))
		}
		// agreements is keyed by the agreement text itself, with position 1 on that column.
		val _columnsAgreements: MutableMap<String, TableInfo.Column> = mutableMapOf()
		_columnsAgreements.put("agreement", TableInfo.Column("agreement", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsAgreements.put("agreement_version", TableInfo.Column("agreement_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsAgreements.put("agreement_url", TableInfo.Column("agreement_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		val _foreignKeysAgreements: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
		val _indicesAgreements: MutableSet<TableInfo.Index> = mutableSetOf()
		val _infoAgreements: TableInfo = TableInfo("agreements", _columnsAgreements, _foreignKeysAgreements, _indicesAgreements)
		val _existingAgreements: TableInfo = read(connection, "agreements")
		if (!_infoAgreements.equals(_existingAgreements)) {
			return ValidationResult(false, ("agreements(com.galvara.core.db.agreements.AgreementsEntity).\n"
					+ " Expected:\n" + _infoAgreements + "\n"
					+ " Found:\n" + _existingAgreements))
		}
		// privilege has two non-null INTEGER columns, with id as the key.
		val _columnsPrivilege: MutableMap<String, TableInfo.Column> = mutableMapOf()
		_columnsPrivilege.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsPrivilege.put("is_missing_company_info", TableInfo.Column("is_missing_company_info", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		val _foreignKeysPrivilege: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
		val _indicesPrivilege: MutableSet<TableInfo.Index> = mutableSetOf()
		val _infoPrivilege: TableInfo = TableInfo("privilege", _columnsPrivilege, _foreignKeysPrivilege, _indicesPrivilege)
		val _existingPrivilege: TableInfo = read(connection, "privilege")
		if (!_infoPrivilege.equals(_existingPrivilege)) {
			return ValidationResult(false, ("privilege(com.galvara.core.db.privilege.PrivilegeEntity).\n"
					+ " Expected:\n" + _infoPrivilege + "\n"
					+ " Found:\n" + _existingPrivilege))
		}
		// timestamp carries key position 1, matching the PRIMARY KEY(`timestamp`) in
		// createAllTables.
		val _columnsRecentSearch: MutableMap<String, TableInfo.Column> = mutableMapOf()
		_columnsRecentSearch.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsRecentSearch.put("keyword", TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		val _foreignKeysRecentSearch: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
		val _indicesRecentSearch: MutableSet<TableInfo.Index> = mutableSetOf()
		val _infoRecentSearch: TableInfo = TableInfo("recent_search", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch)
		val _existingRecentSearch: TableInfo = read(connection, "recent_search")
		if (!_infoRecentSearch.equals(_existingRecentSearch)) {
			return ValidationResult(false, ("recent_search(com.galvara.core.db.search.RecentSearchEntity).\n"
					+ " Expected:\n" + _infoRecentSearch + "\n"
					+ " Found:\n" + _existingRecentSearch))
		}
		// Column names here are camelCase, unlike the other tables, and must match the CREATE
		// statement exactly for equals to succeed.
		val _columnsHealth: MutableMap<String, TableInfo.Column> = mutableMapOf()
		_columnsHealth.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsHealth.put("memberId", TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsHealth.put("accessToken", TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsHealth.put("refreshToken", TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		val _foreignKeysHealth: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
		val _indicesHealth: MutableSet<TableInfo.Index> = mutableSetOf()
		val _infoHealth: TableInfo = TableInfo("health", _columnsHealth, _foreignKeysHealth, _indicesHealth)
		val _existingHealth: TableInfo = read(connection, "health")
		if (!_infoHealth.equals(_existingHealth)) {
			return ValidationResult(false, ("health(com.galvara.core.db.health.HealthEntity).\n"
					+ " Expected:\n" + _infoHealth + "\n"
					+ " Found:\n" + _existingHealth))
		}
		// Reached only when all five tables matched.
		return ValidationResult(true, null)
	}
}
