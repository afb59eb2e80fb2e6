/*
 * Holds the state of an address form: when an existing address is passed in, init seeds the picked
 * location and the saved form fields from it, and a map-screen result can replace the location
 * later. The job extension functions read address and locationModel to build use-case parameters,
 * and report back through the LiveData and single-shot event fields. A job started before any
 * location is set sends a null location.
 */
package address

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import app.payment2.AddAddressUseCase
import app.payment2.GetAddressUseCase
import app.payment2.IsAddressFormEmptyUseCase
import app.payment2.IsAddressUnchangedUseCase
import app.payment2.UpdateAddressUseCase
import com.google.android.gms.maps.model.LatLng
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.LocationModel
import com.galvara.core.model.payment.SaveAddressUIModel

class AddressViewModel(
    val address: Address?,
    val createAddressUseCase: AddAddressUseCase,
    val deleteAddressUseCase: GetAddressUseCase,
    val updateAddressUseCase: UpdateAddressUseCase,
    val isAddressUnchangedUseCase: IsAddressUnchangedUseCase,
    val isAddressFormEmptyUseCase: IsAddressFormEmptyUseCase
) :
    BaseViewModel() {

    /**
     * Both init and onSelectLocationResult post here, so observers see the latest location whether
     * it came from the stored address or from the map picker.
     */
    val locationLiveData = MutableLiveData<LocationModel>()
    @JvmField val addressLiveData = MutableLiveData<Any>()
    @JvmField val deleteSucceededEvent = SingleLiveEvent<Any>()
    val navigationEvent = SingleLiveEvent<Any>()
    @JvmField val updateSucceededEvent = SingleLiveEvent<Any>()
    val loadingEvent = SingleLiveEvent<Any>()
    @JvmField val fieldErrorsEvent = SingleLiveEvent<Any>()
    val addressDeletedEvent = SingleLiveEvent<Any>()
    val savedFormEvent = SingleLiveEvent<Any>()
    val addressUnchangedResult = SingleLiveEvent<Boolean>()
    val addressFormEmptyResult = SingleLiveEvent<Boolean>()

    /**
     * Jobs read this field rather than locationLiveData, whose posted value may not have been
     * applied yet.
     */
    internal var locationModel: LocationModel? = null
    /**
     * Stays null for a new address; for an existing one it keeps the loaded name, contact name,
     * telephone number and note.
     */
    internal var saveAddressModel: SaveAddressUIModel? = null

    init {
        address?.let { data ->
            locationModel = LocationModel(
                address = data.info,
                latLng = LatLng(data.latitude, data.longitude)
            ).also {
                // postValue works from any thread, and the value reaches observers on a later
                // main-thread pass.
                locationLiveData.postValue(it)
            }
            saveAddressModel = SaveAddressUIModel(
                data.name,
                data.contactName,
                data.telephoneNumber,
                data.note
            )
        }
    }

    /** The map screen answered with the picked location ("data-location"). */
    fun onSelectLocationResult(bundle: Bundle) {
        // The typed getParcelable overload needs API 33, so the deprecated one is used. A missing
        // or wrong-typed entry gives null, and the method then returns without changing the
        // location.
        @Suppress("DEPRECATION")
        val location = bundle.getParcelable<LocationModel>("data-location") ?: return
        locationModel = location
        locationLiveData.postValue(location)
    }
}
