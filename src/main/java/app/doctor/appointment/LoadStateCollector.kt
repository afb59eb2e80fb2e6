package app.doctor.appointment

import androidx.paging.LoadState

class LoadStateCollector(private val fragment: DoctorAppointmentPageFragment) {
    /**
     * Suspends for as long as the load-state flow emits, so it ends only when the caller's scope
     * is cancelled.
     */
    suspend fun collectLoadState() {
        fragment.pagingAdapter.loadStateFlow.collect { states ->
            // The swipe spinner of a pull-to-refresh stops once the source refresh is no longer
            // loading.
            if (states.source.refresh !is LoadState.Loading) {
                fragment.binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
