/*
 * Looks up the coordinates of a Places place ID on the IO dispatcher. The Places client's
 * callback-based fetchPlace task is bridged into the coroutine with suspendCoroutine, and the
 * outcome is mapped into a Result of LatLngModel.
 */
package app.payment2

import result.Success

import app.address.PlacesRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.Result
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.galvara.domain.model.LatLngModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FetchPlaceLatLngUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val placesRepository: PlacesRepository
) : BaseUseCase<PlaceIdParams, LatLngModel>(
    context = coroutinesDispatcherProvider.ioDispatcher
) {
    override suspend fun execute(parameters: PlaceIdParams): Result<LatLngModel> {
        val placesClient = placesRepository.placesDataSource.placesClient
        // Asks only for the location, so the returned Place holds no other fields.
        val request = FetchPlaceRequest.newInstance(
            parameters.placeId, listOf(Place.Field.LOCATION)
        )
        // Each listener resumes the continuation once, and a failure becomes Result.Error with the
        // task's exception. suspendCoroutine does not respond to cancellation, so the coroutine
        // waits until the task completes.
        val result = suspendCoroutine<Result<LatLng?>> { continuation ->
            placesClient.fetchPlace(request)
                .addOnSuccessListener { continuation.resume(Result.Success(it.place.location)) }
                .addOnFailureListener { continuation.resume(Result.Error(it)) }
        }
        return when (result) {
            is Result.Success -> {
                val latLng = result.data
                // A missing location is turned into latitude 0.0 and longitude 0.0 and is still
                // reported as success.
                Result.Success(LatLngModel(latLng?.latitude ?: 0.0, latLng?.longitude ?: 0.0))
            }

            is Result.Error -> result
            // Kept so the when is exhaustive; the bridged call above only produces Success or
            // Error.
            Result.Progress -> Result.Progress
        }
    }
}
