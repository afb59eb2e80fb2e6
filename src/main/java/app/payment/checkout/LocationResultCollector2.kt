/*
 * Collects location results: a success moves the view model to the reported position, and a
 * failure hides loading and, unless the location was simply not found, records the exception and
 * shows an error.
 */
package app.payment.checkout

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvara.core.model.Result
import com.galvara.core.model.location.exception.GetUserLocationException
import kotlinx.coroutines.flow.FlowCollector

/** Moves the map to the user's location, or reports why it could not be found. */
class LocationResultCollector2(@JvmField val viewModel: LocationViewModel) : FlowCollector<Result<Location>> {

    override suspend fun emit(value: Result<Location>) {
        if (value.isSuccess) {
            val location = (value as Result.Success<Location>).data
            viewModel.hideLoading()
            try {
                // If building the position throws NullPointerException, the selection falls back
                // to a fixed latitude and longitude instead of failing.
                viewModel.onLocationSelected(LatLng(location.latitude, location.longitude))
            } catch (e: NullPointerException) {
                // Fall back to a fixed default position
                viewModel.onLocationSelected(LatLng(13.7649161, 100.5357104))
            }
        }
        if (value.isFailure) {
            val exception = (value as Result.Error).exception
            // A not-found failure only hides loading; it is neither recorded nor shown as an
            // error.
            if (exception is GetUserLocationException.LocationNotFoundException) {
                viewModel.hideLoading()
            } else {
                FirebaseCrashlytics.getInstance().recordException(exception)
                viewModel.hideLoading()
                viewModel.showLocationError(null)
            }
        }
    }
}
