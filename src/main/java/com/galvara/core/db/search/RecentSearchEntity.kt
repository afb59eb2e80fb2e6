package com.galvara.core.db.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One searched keyword, keyed by the time it was searched.
 */
@Entity(tableName = "recent_search")
data class RecentSearchEntity(
    @PrimaryKey
    @ColumnInfo(name = "timestamp")
    val timestamp: Long,
    @ColumnInfo(name = "keyword")
    val keyword: String,
)
