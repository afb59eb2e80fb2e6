/*
 * Runs place lookups for a location search screen. Each call launches a coroutine that invokes one
 * use case and posts its data to a LiveData only on success. searchAutocomplete feeds
 * autoCompleteResults, and fetchPlace feeds placeResults.
 */
package app.payment.checkout

import androidx.lifecycle.MutableLiveData
import app.payment2.PlaceIdParams
import app.payment2.PlaceSearchParams
import com.galvara.core.model.Result
import app.coroutines2.BaseViewModel
import app.payment2.AutocompletePlacesUseCase
import app.payment2.FetchPlaceLatLngUseCase

class LocationSearchViewModel(
    val getAutoCompleteAddressUseCase: AutocompletePlacesUseCase,
    val getPlacesUseCase: FetchPlaceLatLngUseCase
) : BaseViewModel() {
    /**
     * Both results are typed as Any, so observers must cast to the type they expect.
     */
    val autoCompleteResults = MutableLiveData<Any>()
    val placeResults = MutableLiveData<Any>()

    /** Place predictions for the typed text (autoCompleteResults). */
    fun searchAutocomplete(query: String) {
        launchWithMessage {
            val result = getAutoCompleteAddressUseCase(PlaceSearchParams(query))
            // A failed lookup posts nothing, so the last successful predictions stay in place.
            if (result is Result.Success) autoCompleteResults.postValue(result.data.autocompletePredictions)
        }
    }

    /** The picked prediction's coordinates (placeResults). */
    fun fetchPlace(placeId: String) {
        launchWithMessage {
            val result = getPlacesUseCase(PlaceIdParams(placeId))
            if (result is Result.Success) placeResults.postValue(result.data)
        }
    }
}
