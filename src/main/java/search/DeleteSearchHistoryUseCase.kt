/*
 * Deletes every recent-search row whose keyword equals the given one, running a raw SQL DELETE
 * through Room's connection helper on the IO dispatcher.
 */
package search

import androidx.room.util.performSuspending
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.search3.DoctorSearchRepository
import result.Result2
import result.Success

class DeleteSearchHistoryUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val searchRepository: DoctorSearchRepository,
) : BaseUseCase<KeywordInputParam, Unit>(coroutinesDispatcherProvider.ioDispatcher) {
  override suspend fun execute(params: KeywordInputParam): Result2<Unit> {
    val keyword = params.keyword
    val recentSearchDao = searchRepository.recentSearchDataSource.recentSearchDao
    // Writable connection, run inside a transaction.
    performSuspending(recentSearchDao.database, false, true) { connection ->
      connection.prepare("DELETE FROM `recent_search` WHERE `keyword` = ?").use { statement ->
        statement.bindText(1, keyword)
        // One step executes the DELETE. Zero matching rows is not an error, so Success is still
        // returned once the statement has run.
        statement.step()
      }
    }
    return Success(Unit)
  }
}
