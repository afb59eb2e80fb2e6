/*
 * Starts collecting current-location results, handing each one to a LocationCollector for this
 * view model.
 */
package app.home2

suspend fun NavigationViewModel.observeLocation(): Unit = getCurrentLocationUseCase.asFlow(Unit).collect(LocationCollector(this))
