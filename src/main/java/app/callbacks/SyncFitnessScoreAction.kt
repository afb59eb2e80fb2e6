/*
 * Syncs fitness data through the view model's lazily held manager and, on success, starts two
 * follow-ups. A coroutine in viewModelScope collects a health wallet sync covering the last seven
 * days through today. An Rx query for the latest score on yesterday's date runs on the io
 * scheduler and delivers its result to HealthScoreObserver on the main thread. On error, only the
 * throwable is handled.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import com.dravatro.aktivocore.data.models.queries.ScoreLatestQuery
import com.dravatro.aktivocore.network.ResultData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class SyncFitnessScoreAction(private val viewModel: NavigationViewModel) {
    suspend operator fun invoke() {
        when (val result = viewModel.aktivoManagerLazy.value.syncFitnessData()) {
            is ResultData.Success -> {
                // launch does not suspend invoke, so the wallet sync runs alongside the score
                // query instead of before it.
                viewModel.viewModelScope.launch {
                    viewModel.aktivoManagerLazy.value.syncHealthWalletData(
                        "Galvara",
                        LocalDate.now().minusDays(7),
                        LocalDate.now(),
                    ).collectLatest { syncResult ->
                        se.d.a.k("AKTIVO")
                        se.d.a.a(syncResult.toString())
                    }
                }
                // The score is queried for yesterday's date
                val date = SimpleDateFormat("yyyy-MM-dd", Locale("th-TH")).format(
                    (Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).apply {
                        // Calendar.add rolls across month and year boundaries, so on the first of
                        // a month this gives the previous month's last day.
                        add(Calendar.DAY_OF_MONTH, -1)
                    }.time,
                )
                se.d.a.k("AKTIVO")
                se.d.a.a("Querying Health Score on $date")
                viewModel.aktivoManagerLazy.value.query(ScoreLatestQuery(date))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HealthScoreObserver(date, viewModel))
            }
            is ResultData.Error -> {
                se.d.a.k("AKTIVO")
                se.d.a.d(result.errorData.throwable)
            }
        }
    }
}
