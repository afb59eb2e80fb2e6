package app.home2

import kotlinx.coroutines.CoroutineScope

/** Runs once location permission is granted: reads the current location and looks up its area. */
class LocationGrantedJob(private val viewModel: NavigationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.observeLocation()
    }
}
