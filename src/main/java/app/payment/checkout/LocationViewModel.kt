package app.payment.checkout

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import app.location.LocationSaveUseCase
import app.location.ReverseGeocodeUseCase
import com.google.android.gms.maps.model.LatLng
import com.galvara.core.model.payment.LocationUIModel
import com.galvara.domain.model.LatLngModel

class LocationViewModel constructor(
    val getCurrentLocationUseCase: LocationSaveUseCase,
    val getFullAddressLocationUseCase: ReverseGeocodeUseCase
) : BaseViewModel() {

    val locationEvent = SingleLiveEvent<LocationUIModel>()
    val locationLiveData = MutableLiveData<Any>()
    val addressEvent = SingleLiveEvent<Any>()
    val errorEvent = SingleLiveEvent<Any>()
    val latLngEvent = SingleLiveEvent<LatLng>()
    val loadingEvent = SingleLiveEvent<Any>()
    val clearEvent = SingleLiveEvent<Any>()
    val dismissEvent = SingleLiveEvent<Any>()
    var selectedLocation: LatLngModel? = null

    /**
     * Posts the pick twice: as a LocationUIModel with an empty address, and as the raw LatLng.
     * selectedLocation is not updated here.
     */
    fun onLocationSelected(latlng: LatLng) {
        val location = LocationUIModel(latlng, "")
        // postValue hands delivery to the main thread, so this may be called from any thread.
        locationEvent.postValue(location)
        latLngEvent.postValue(latlng)
    }

    private var firstLocation = true

    /** Tells the screen that the user's location could not be read (error is the cause, if known). */
    fun showLocationError(error: Any?) {
        errorEvent.postValue(error ?: Unit)
    }
}
