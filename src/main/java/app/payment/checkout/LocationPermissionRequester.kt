/*
 * Requests fine and coarse location permissions from the fragment on the main dispatcher, then
 * maps the outcome to one of three view model events.
 */
package app.payment.checkout

import app.permission.PermissionDenied
import app.permission.PermissionError
import app.permission.PermissionGranted
import app.permission.RequestFragmentPermissionsCoroutine
import app.permission.WaitingState
import com.galvara.payment.ui.SelectLocationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Asks for the location permissions and reports the outcome to [viewModel]. */
class LocationPermissionRequester(
    @JvmField val fragment: SelectLocationFragment,
    @JvmField val viewModel: LocationViewModel
) {

    suspend fun request() {
        val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        // The permission request runs on Dispatchers.Main with request code 1234, and this call
        // suspends until it yields a result.
        val result = withContext(Dispatchers.Main, RequestFragmentPermissionsCoroutine(fragment, 1234, permissions))
        val viewModel = viewModel
        // Denied and waiting both post addressEvent, so observers cannot tell them apart; granted
        // posts dismissEvent and error posts errorEvent.
        return when (result) {
            is PermissionGranted -> viewModel.dismissEvent.postValue(Unit)
            is PermissionDenied -> viewModel.addressEvent.postValue(Unit)
            is WaitingState -> viewModel.addressEvent.postValue(Unit)
            is PermissionError -> viewModel.errorEvent.postValue(Unit)
        }
    }
}
