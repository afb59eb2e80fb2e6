package app.payment.checkout

/** Requests the current location and hands every result to [LocationResultCollector2]. */
class LocationLoadCollector(@JvmField val viewModel: LocationViewModel) {

    suspend fun load() {
        // Suspends until the location flow completes; every Result goes to
        // LocationResultCollector2.
        viewModel.getCurrentLocationUseCase.asFlow(Unit).collect(LocationResultCollector2(viewModel))
    }
}
