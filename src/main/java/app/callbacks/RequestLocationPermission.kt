/*
 * Asks for fine and coarse location permission. When it is granted, the code reads the current
 * location, turns it into a postal code and province, and queues an UpdateUserLocationEvent on the
 * view model's analytics message queue. Both lookups run as coroutines in viewModelScope, so they
 * continue after invoke returns and end with that scope. Location failures are recorded in
 * Crashlytics. Address failures and any refusal of the permission are ignored.
 */
package app.callbacks

import android.Manifest
import android.location.Location
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvara.core.model.Result
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.analytics.UserLocation
import com.galvara.core.model.location.GetPostalCodeAndProvinceModel
import kotlinx.coroutines.launch
import location.GetPostalCodeAndProvinceParams
import permission.PermissionDenied
import permission.PermissionGranted
import permission.PermissionPermanentlyDenied
import permission.PermissionRationale
import permission.requestPermissions

internal class RequestLocationPermission(
    private val activity: AppCompatActivity,
    private val viewModel: NavigationViewModel,
) {
    suspend operator fun invoke() {
        val permissions =
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )

        // Suspends until the user answers the permission request. The when below branches on
        // granted, denied, permanently denied and rationale results.
        val result = requestPermissions(activity, permissions)

        when (result) {
            is PermissionGranted -> {
                // The flow is collected inside a launched coroutine, so invoke returns right after
                // the permission answer.
                viewModel.viewModelScope.launch {
                    viewModel.getCurrentLocationUseCase.asFlow(Unit).collect { result ->
                        if (result.isSuccess()) {
                            // The success payload is cast to Location, so any other payload type
                            // fails here.
                            val location = (result as Result.Success).data as Location
                            val latLng =
                                LatLng(location.latitude, location.longitude)

                            // A separate coroutine is launched for each location emission, so each
                            // fix's address lookup runs apart from the location flow's collection.
                            viewModel.viewModelScope.launch {
                                viewModel.getPostalCodeAndProvinceFromAddressLocationUseCase(
                                    GetPostalCodeAndProvinceParams(latLng),
                                ).collect { result ->
                                    if (result.isProgress()) {
                                        // Do nothing
                                    }

                                    if (result.isSuccess()) {
                                        val userLocation =
                                            (result as Result.Success).data as GetPostalCodeAndProvinceModel

                                        // Province and postal code come from the address lookup,
                                        // while latitude and longitude are taken from the original
                                        // fix.
                                        val eventMessage =
                                            EventMessage.UpdateUserLocationEvent(
                                                UserLocation(
                                                    province = userLocation.province,
                                                    postalCode = userLocation.postalCode,
                                                    latitude = latLng.latitude,
                                                    longitude = latLng.longitude,
                                                ),
                                            )

                                        viewModel.analyticMessageQueue.send(
                                            eventMessage,
                                        )
                                    }

                                    if (result.isFailure()) {
                                        val error = (result as Result.Error).exception

                                        // Do nothing
                                    }
                                }
                            }
                        }

                        if (result.isFailure()) {
                            val error = (result as Result.Error).exception

                            // Only errors from the location lookup reach Crashlytics; errors from
                            // the address lookup above are dropped.
                            FirebaseCrashlytics.getInstance().recordException(error)
                        }
                    }
                }
            }

            is PermissionDenied,
            is PermissionPermanentlyDenied,
            is PermissionRationale,
            -> {
                // Do nothing
            }
        }
    }
}
