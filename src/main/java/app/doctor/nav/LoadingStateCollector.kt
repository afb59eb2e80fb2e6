package app.doctor.nav

// Shows the loading state, then collects the use case's results.
suspend fun LoadingViewModel.collectLoadingState() {
    // postValue works off the main thread, and observers receive the update asynchronously.
    loadingState.postValue(true)

    val flow = userAllergiesUseCase.execute(Unit)
    flow.collect(ResultCollector(this))
}
