/*
 * Publishes three paged activity streams, one each for FilterType ALL, APPOINTMENT and ORDER, all
 * drawn from getMyActivitiesUseCase. Each stream has its own Pager, so paging position and cached
 * pages are kept separately per filter. A fragment observes one stream and hands its PagingData to
 * an adapter.
 */
package app.ui.actions

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.base.BaseViewModel
import app.tabs.FilterType
import app.usecase.GetMyActivitiesUseCase
import app.usecase.LegacyGetAppointmentActivitiesPageUseCase
import app.usecase.LegacyGetMyActivitiesPageUseCase
import app.usecase.LegacyGetPrescriptionActivitiesPageUseCase

class ActivitiesPagingViewModel(
    legacyGetMyActivitiesPageUseCase: LegacyGetMyActivitiesPageUseCase,
    legacyGetAppointmentActivitiesPageUseCase: LegacyGetAppointmentActivitiesPageUseCase,
    legacyGetPrescriptionActivitiesPageUseCase: LegacyGetPrescriptionActivitiesPageUseCase,
    val getMyActivitiesUseCase: GetMyActivitiesUseCase
) : BaseViewModel() {

    var isLoading: Boolean = false

    /**
     * Page size 10 leaves PagingConfig's default initial load at three pages, 30 items. cachedIn
     * keeps loaded pages in viewModelScope, so a re-created view reuses them instead of reloading.
     */
    val activitiesLiveData = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { MyActivitiesPagingSource(getMyActivitiesUseCase, FilterType.ALL) }
    ).liveData.cachedIn(viewModelScope)

    val appointmentsLiveData = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { MyActivitiesPagingSource(getMyActivitiesUseCase, FilterType.APPOINTMENT) }
    ).liveData.cachedIn(viewModelScope)

    val prescriptionsLiveData =  Pager(
        config = PagingConfig(
            pageSize = 10
        ),
        pagingSourceFactory = { MyActivitiesPagingSource(getMyActivitiesUseCase, FilterType.ORDER) }
    ).liveData.cachedIn(viewModelScope)

}
