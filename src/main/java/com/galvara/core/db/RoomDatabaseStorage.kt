/*
 * Declares the Room database: five entity tables, schema version 6 and no auto-migrations, with
 * Converters used for its column types. Each abstract accessor returns the DAO or repository for
 * its tables, and RoomDatabaseStorage_Impl builds and supplies them.
 */
package com.galvara.core.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import agreement2.AgreementDao
import agreement2.AgreementsEntity
import com.galvara.core.db.userprofile.UserProfileEntity
import app.database.HealthEntity
import app.privilege3.PrivilegeEntity
import app.privilege3.PrivilegeRepository
import com.galvara.core.db.search.RecentSearchDao
import com.galvara.core.db.search.RecentSearchEntity
import com.galvara.core.db.userprofile.UserProfileDao

@Database(
    entities = arrayOf(
        UserProfileEntity::class, AgreementsEntity::class,
        PrivilegeEntity::class, RecentSearchEntity::class, HealthEntity::class
    ),
    version = 6,
    autoMigrations = []
)
/**
 * Declared on the database, these converters apply to every entity and DAO listed here.
 */
@TypeConverters(Converters::class)
abstract class RoomDatabaseStorage : RoomDatabase() {
    abstract fun userProfileDao(): UserProfileDao
    abstract fun agreementDao(): AgreementDao
    abstract fun privilegeRepository(): PrivilegeRepository
    abstract fun recentSearchDao(): RecentSearchDao
}
