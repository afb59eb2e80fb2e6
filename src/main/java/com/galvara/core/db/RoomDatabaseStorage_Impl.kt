/*
 * Concrete Room database that wires the open delegate, the invalidation tracker and table clearing
 * to the tables user_profile, agreements, privilege, recent_search and health. Each DAO or
 * repository is built lazily on first request, takes this database as its argument and is then
 * reused. The tracker and clear lists name the same five tables, so a table added to the schema
 * has to be added to both.
 */
package com.galvara.core.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import agreement2.AgreementDao
import app.privilege3.PrivilegeRepository
import com.galvara.core.db.search.RecentSearchDao
import app.storage.RoomDatabaseOpenDelegate
import com.galvara.core.db.userprofile.UserProfileDao
import kotlin.reflect.KClass

class RoomDatabaseStorage_Impl : RoomDatabaseStorage() {
    /**
     * Kotlin lazy is synchronized by default, so concurrent first calls still create only one
     * AgreementDao; the same holds for the other three.
     */
    private val _agreementDao: Lazy<AgreementDao> = lazy { AgreementDao(this) }
    private val _privilegeRepository: Lazy<PrivilegeRepository> =
        lazy { PrivilegeRepository(this) }
    private val _recentSearchDao: Lazy<RecentSearchDao> =
        lazy { RecentSearchDao(this) }
    private val _userProfileDao: Lazy<UserProfileDao> = lazy { UserProfileDao(this) }

    /** Public bridge for the open delegate, which initialises the invalidation tracker on open. */
    fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because no FTS shadow tables or views depend on the tracked tables.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Observers are notified only for changes to these five tables; a table left out here
        // would never trigger invalidation.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "user_profile",
            "agreements",
            "privilege",
            "recent_search",
            "health"
        )
    }

    override fun clearAllTables() {
        // false tells Room that no foreign-key constraints need deferring while it deletes every
        // row from these tables.
        performClear(
            false,
            "user_profile",
            "agreements",
            "privilege",
            "recent_search",
            "health"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        // The delegate gets this instance so that it can call initInvalidationTracker once a
        // connection opens.
        return RoomDatabaseOpenDelegate(this)
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // Empty, matching the empty autoMigrations list on the database declaration.
        return mutableListOf()
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Each DAO maps to an empty list because none of them needs a type converter instance
        // supplied when the database is built.
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(AgreementDao::class, listOf())
        _typeConvertersMap.put(PrivilegeRepository::class, listOf())
        _typeConvertersMap.put(RecentSearchDao::class, listOf())
        _typeConvertersMap.put(UserProfileDao::class, listOf())
        return _typeConvertersMap
    }

    override fun agreementDao(): AgreementDao {
        return _agreementDao.value
    }

    override fun userProfileDao(): UserProfileDao {
        return _userProfileDao.value
    }

    override fun privilegeRepository(): PrivilegeRepository {
        return _privilegeRepository.value

    }

    override fun recentSearchDao(): RecentSearchDao {
        return _recentSearchDao.value
    }
}
