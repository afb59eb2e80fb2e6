/*
 * Records a keyword in the recent-search table, stamped with the current time. It writes the row
 * with a raw INSERT OR REPLACE through Room's connection helper on the IO dispatcher, then reports
 * success.
 */
package search

import androidx.room.util.performSuspending
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.search3.DoctorSearchRepository
import com.galvara.core.db.search.RecentSearchEntity
import result.Result2
import result.Success
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class InsertSearchHistoryUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val searchRepository: DoctorSearchRepository,
) : BaseUseCase<KeywordParam, Unit>(coroutinesDispatcherProvider.ioDispatcher) {
  override suspend fun execute(params: KeywordParam): Result2<Unit> {
    val keyword = params.keyword
    val recentSearchDataSource = searchRepository.recentSearchDataSource
    // The entry is stamped with the current time in epoch milliseconds.
    val calendar = Calendar.getInstance(Locale("th-TH")) as GregorianCalendar
    // Date.getTime yields epoch milliseconds, which do not depend on the calendar's locale or time
    // zone.
    val time = calendar.time.time
    val entity = RecentSearchEntity(time, keyword)
    val recentSearchDao = recentSearchDataSource.recentSearchDao
    // As in the delete use case, the flags request a writable connection inside a transaction. OR
    // REPLACE overwrites a row that conflicts on a unique key instead of failing.
    performSuspending(recentSearchDao.database, false, true) { connection ->
      connection.prepare("INSERT OR REPLACE INTO `recent_search` (`timestamp`,`keyword`) VALUES (?,?)").use { statement ->
        statement.bindLong(1, entity.timestamp)
        statement.bindText(2, entity.keyword)
        statement.step()
      }
    }
    return Success(Unit)
  }
}
