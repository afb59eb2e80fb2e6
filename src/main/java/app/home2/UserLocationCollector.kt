/*
 * Turns the postal code and province lookup for one LatLng into an analytics event. Only a success
 * result has any effect. It builds an UpdateUserLocationEvent from the lookup's province and
 * postal code plus the coordinates given at construction, then sends it through the view model's
 * analytic message queue. Progress and failure results send nothing.
 */
package app.home2

import com.google.android.gms.maps.model.LatLng
import com.galvara.core.model.Result
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.analytics.UserLocation
import com.galvara.core.model.location.GetPostalCodeAndProvinceModel
import kotlinx.coroutines.flow.FlowCollector

class UserLocationCollector(private val viewModel: NavigationViewModel, private val latLng: LatLng) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        handleLocationResult(value)
    }

    suspend fun handleLocationResult(
        effect: Result<*>,
    ) {
        if (effect.isProgress) {
            // progress is ignored here
        }
        if (effect.isSuccess) {
            // Success data must be a GetPostalCodeAndProvinceModel, otherwise the cast throws.
            val getPostalCodeAndProvinceModel =
                (effect as Result.Success<*>).data as GetPostalCodeAndProvinceModel
            // track user location
            val event =
                EventMessage.UpdateUserLocationEvent(
                    UserLocation(
                        getPostalCodeAndProvinceModel.province,
                        getPostalCodeAndProvinceModel.postalCode,
                        latLng.latitude,
                        latLng.longitude,
                    ),
                )
            // Latitude and longitude come from the constructor's LatLng, not from the lookup
            // result.
            viewModel.analyticMessageQueue.sendEvent(event)
        }
        if (effect.isFailure) {
            (effect as Result.Error).exception
        }
    }
}
