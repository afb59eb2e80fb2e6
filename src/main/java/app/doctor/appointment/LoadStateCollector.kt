package app.doctor.appointment

class LoadStateCollector(private val fragment: DoctorAppointmentPageFragment) {
    /**
     * Suspends for as long as the load-state flow emits, so it ends only when the caller's scope
     * is cancelled.
     */
    suspend fun collectLoadState() {
        fragment.pagingAdapter.loadStateFlow.collect(StateCollector(fragment, 0))
    }
}
