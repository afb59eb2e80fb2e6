package app.payment.checkout

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.location.ReverseGeocodeParams
import com.galvara.core.model.Result
import com.galvara.core.model.payment.LocationModel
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

    @JvmField val locationEvent = SingleLiveEvent<LocationUIModel>()
    val locationLiveData = MutableLiveData<Any>()
    val addressEvent = SingleLiveEvent<Any>()
    val errorEvent = SingleLiveEvent<Any>()
    val latLngEvent = SingleLiveEvent<LatLng>()
    val loadingEvent = SingleLiveEvent<Any>()
    @JvmField val clearEvent = SingleLiveEvent<Any>()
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

    /** True until the map has been centred the first time. */
    var firstLocation = true

    /** The place under the pin (address and point), once known. */
    var selectedLocationModel: LocationModel? = null

    /** Tells the screen that the user's location could not be read (error is the cause, if known). */
    fun showLocationError(error: Any?) {
        errorEvent.postValue(error ?: Unit)
    }

    /** True when the pin is still where the last selection left it. */
    fun getIsNoChangeLocation(latLng: LatLng): Boolean =
        selectedLocation?.let { it.latitude == latLng.latitude && it.longitude == latLng.longitude } ?: false

    /** The map came to rest on latLng: that point is selected and its address looked up. */
    fun onCameraIdle(latLng: LatLng) {
        selectedLocation = LatLngModel(latLng.latitude, latLng.longitude)
        launchWithMessage {
            when (val result = getFullAddressLocationUseCase(ReverseGeocodeParams(latLng))) {
                is Result.Success -> {
                    selectedLocationModel = result.data
                    locationEvent.postValue(LocationUIModel(latLng, result.data.address))
                }
                is Result.Error -> {
                    // The point can still be chosen without an address line.
                    selectedLocationModel = LocationModel("", latLng)
                    locationEvent.postValue(LocationUIModel(latLng, ""))
                }
                Result.Progress -> {}
            }
        }
    }

    /** Centres the map on the device's last known location. */
    fun getCurrentLocation() {
        launchWithMessage {
            when (val result = getCurrentLocationUseCase(null)) {
                is Result.Success -> onLocationSelected(LatLng(result.data.latitude, result.data.longitude))
                is Result.Error -> showLocationError(result.exception)
                Result.Progress -> {}
            }
        }
    }

    /** The place under the pin is chosen (addressEvent carries it to the screen). */
    fun confirmLocation() {
        selectedLocationModel?.let { addressEvent.postValue(it) }
    }

    /** A place found by the search ("data-location") moves the map there. */
    fun onSelectLocationResult(bundle: Bundle) {
        @Suppress("DEPRECATION")
        bundle.getParcelable<LocationModel>("data-location")?.latLng?.let(::onLocationSelected)
    }
}
