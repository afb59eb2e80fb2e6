/*
 * Handles each current-location result from the location use case. On success it converts the
 * Location into a LatLng and launches a separate coroutine in the view model's scope that looks up
 * postal code and province, passing those results to a UserLocationCollector for the same LatLng.
 * On failure the exception is recorded with Crashlytics. Other result states are ignored.
 */
package app.home2

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvara.core.model.Result
import app.location.PostalCodeParams
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LocationCollector(private val viewModel: NavigationViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value.isSuccess) {
            // A success must carry an android Location; any other data type throws
            // ClassCastException here.
            val location = (value as Result.Success<*>).data as Location
            val latLng = LatLng(location.latitude, location.longitude)
            // look up postal code and province for the current location
            viewModel.viewModelScope.launch {
                // Because the lookup runs in its own launched coroutine, emit returns at once
                // instead of waiting for the lookup to finish.
                viewModel.getPostalCodeAndProvinceFromAddressLocationUseCase.asFlow(
                        PostalCodeParams(latLng)
                    )
                    .collect(UserLocationCollector(viewModel, latLng))
            }
        }
        if (value.isFailure) {
            val error = (value as Result.Error).exception
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }
}
