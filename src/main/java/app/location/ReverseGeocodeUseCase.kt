/*
 * Turns a coordinate into a LocationModel holding the first address line and the original
 * coordinate, running on the IO dispatcher. The getAddress result picks the branch: Success builds
 * the model, and Failure is returned as is.
 */
package app.location

import app.location2.getAddress
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.state.AppDataSources
import com.galvara.core.model.payment.LocationModel
import result.Failure
import result.Result2
import result.Success

class ReverseGeocodeUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val locationRepository: AppDataSources
) : BaseUseCase<ReverseGeocodeParams, LocationModel>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: ReverseGeocodeParams): Result2<LocationModel> {
        return reverseGeocode(parameters)
    }

    private suspend fun reverseGeocode(params: ReverseGeocodeParams): Result2<LocationModel> {
        var addressName = ""
        val result = locationRepository.locationDataSource.getAddress(params.location)
        return when (result) {
            is Success -> {
                val address = result.value
                // A null first line, or either caught exception when index 0 is absent, leaves
                // addressName empty, so the model still carries the coordinate.
                try {
                    addressName = address.getAddressLine(0) ?: ""
                } catch (ignored: NullPointerException) {
                } catch (ignored: IndexOutOfBoundsException) {
                }
                Success(LocationModel(addressName, params.location))
            }
            is Failure -> {
                result
            }
        }
    }

}
