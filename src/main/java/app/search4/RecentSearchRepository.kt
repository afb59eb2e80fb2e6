package app.search4

import androidx.room.util.performSuspending
import app.database.RecentSearch
import app.database.RecentSearchDao
import app.query.QueryLambda
import result.Failure
import result.Success

class RecentSearchRepository(
    val recentSearchDao: RecentSearchDao,
) {
    /**
     * Returns Success with the keywords, or Failure; only the mapping is inside try, so query
     * errors propagate.
     */
    suspend fun loadRecentSearches(): Any {
        val recentSearches = performSuspending(
            recentSearchDao.db,
            true,
            false,
            QueryLambda(25),
        ) as List<RecentSearch>?
        return try {
            // A null query result becomes an empty list.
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
