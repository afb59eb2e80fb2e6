/*
 * Holds three paged streams of activities for the list pages, all drawn from
 * getMyActivitiesUseCase with a different Params value and a page size of 10. The
 * pagingSourceFactory lambda runs on every refresh to create a new source. cachedIn keeps the
 * loaded pages in viewModelScope, so observers that attach again receive cached data until the
 * view model is cleared. loadingRequested tells the fragment whether the current reload came from
 * a pull-to-refresh.
 */
package activity.detail.ui

import activities.FetchActivitiesPageUseCase
import activities.OutcomeCastGuard
import activities.ReplyCastGuard
import activities.ValueCastGuard
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.coroutines2.BaseViewModel

class MyActivitiesViewModel(
    legacyGetMyActivitiesPageUseCase: ValueCastGuard,
    legacyGetAppointmentActivitiesPageUseCase: OutcomeCastGuard,
    legacyGetPrescriptionActivitiesPageUseCase: ReplyCastGuard,
    private val getMyActivitiesUseCase: FetchActivitiesPageUseCase
) : BaseViewModel() {

    var refreshed = false
    /** Set when the user pulls to refresh, so the swipe spinner follows the reload. */
    var loadingRequested = false
    /**
     * Reads and writes the same flag as loadingRequested, so setting either one changes both.
     */
    var isPullToRefresh: Boolean
        get() = loadingRequested
        set(value) { loadingRequested = value }
    val myActivitiesPages = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { getMyActivitiesUseCase(FetchActivitiesPageUseCase.Params.All) }
    ).liveData.cachedIn(viewModelScope)
    val appointmentPages = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            getMyActivitiesUseCase(FetchActivitiesPageUseCase.Params.Appointments)
        }
    ).liveData.cachedIn(viewModelScope)
    val orderPages = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            getMyActivitiesUseCase(FetchActivitiesPageUseCase.Params.Orders)
        }
    ).liveData.cachedIn(viewModelScope)
}
