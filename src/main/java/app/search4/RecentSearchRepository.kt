/*
 * Reads recent search keywords from the recent_search table, newest timestamp first, and wraps
 * them in a Result2.
 */
package app.search4

import androidx.room.util.performSuspending
import com.galvara.core.db.search.RecentSearchDao
import com.galvara.core.db.search.RecentSearchEntity as RecentSearch
import result.Failure
import result.Result2
import result.Success

class RecentSearchRepository(
    val recentSearchDao: RecentSearchDao,
) {
    suspend fun loadRecentSearches(): Result2<List<String>> {
        val recentSearches = performSuspending(
            recentSearchDao.db,
            true,
            false,
        ) { connection ->
            // Newest first.
            connection.prepare("SELECT * FROM recent_search ORDER BY timestamp DESC").use { statement ->
                val rows = mutableListOf<RecentSearch>()
                // Rows are read by column position, with the long value taken first and the
                // keyword text second.
                while (statement.step()) rows.add(RecentSearch(statement.getLong(0), statement.getText(1)))
                rows
            }
        } as List<RecentSearch>?
        return try {
            // A null query result becomes an empty list, and an exception thrown by the query
            // happens before this try and reaches the caller.
            if (recentSearches == null) {
                Success(emptyList<String>())
            } else {
                Success(recentSearches.map { it.keyword })
            }
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
