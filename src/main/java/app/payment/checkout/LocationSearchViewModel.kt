package app.payment.checkout

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.payment2.AutocompletePlacesUseCase
import app.payment2.FetchPlaceLatLngUseCase

class LocationSearchViewModel(
    val getAutoCompleteAddressUseCase: AutocompletePlacesUseCase,
    val getPlacesUseCase: FetchPlaceLatLngUseCase
) : BaseViewModel() {
    /**
     * Both hold untyped values, so observers must cast to the type they expect.
     */
    val autoCompleteResults = MutableLiveData<Any>()
    val placeResults = MutableLiveData<Any>()
}
