/*
 * Fetches place suggestions for a typed word from the Google Places client and returns the raw
 * prediction response. The request is limited to Thailand. Each call creates its own session
 * token. The listener-based Places task is turned into a suspending result, with success wrapped
 * in Success and any exception in Failure.
 */
package app.payment2

import app.address.PlacesRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.payment3.PlacesClientHolder
import result.Failure
import result.Result2
import result.Success
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AutocompletePlacesUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val placesRepository: PlacesRepository
) : BaseUseCase<PlaceSearchParams, FindAutocompletePredictionsResponse>(
    coroutinesDispatcherProvider.ioDispatcher
) {

    override suspend fun execute(params: PlaceSearchParams): Result2<FindAutocompletePredictionsResponse> {
        // Requires the repository's data source to be a PlacesClientHolder; any other type makes
        // this cast throw.
        val placesDataSource = placesRepository.placesDataSource as PlacesClientHolder
        // A new AutocompleteSessionToken per call means successive keystrokes do not share a
        // session.
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(params.word)
            .setCountries("TH")
            .setSessionToken(AutocompleteSessionToken.newInstance())
            .build()
        // Bridges the Places task callbacks into the suspending call
        return suspendCoroutine { continuation ->
            placesDataSource.placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response -> continuation.resume(Success(response)) }
                .addOnFailureListener { exception -> continuation.resume(Failure(exception)) }
        }
    }
}
