package com.galvara.core.db.search

import androidx.room.RoomDatabase

/**
 * Gives the recent-search use cases the database their queries run on (they read it as either
 * name).
 */
class RecentSearchDao(val database: RoomDatabase) {
    val db: RoomDatabase
        get() = database
}
