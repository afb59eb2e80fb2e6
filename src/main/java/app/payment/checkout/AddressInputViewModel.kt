package app.payment.checkout

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.payment2.AddressFormParams
import com.galvara.core.model.Result
import com.galvara.core.model.payment.AddressInputUIModel
import com.galvara.payment.R
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import app.payment2.AddAddressUseCase
import app.payment2.IsAddressFormEmptyUseCase
import com.galvara.core.model.payment.LocationModel
import com.galvara.core.model.payment.SaveAddressUIModel

class AddressInputViewModel(
    val createAddressUseCase: AddAddressUseCase,
    val isAddressFormEmptyUseCase: IsAddressFormEmptyUseCase,
) : BaseViewModel() {

    val createAddressResult = MutableLiveData<Any>()
    @JvmField val addressSaved = MutableLiveData<Any>()

    /**
     * These fields carry one-shot events. The MutableLiveData fields above keep their last value
     * for new observers.
     */
    @JvmField val fieldErrorsEvent = SingleLiveEvent<Any>()
    val selectedLocationEvent = SingleLiveEvent<Any>()
    val savedFormEvent = SingleLiveEvent<Any>()
    val pendingNavigationEvent = SingleLiveEvent<Any>()

    /**
     * Null until a location is picked. It is passed into the address params as is, null included.
     */
    var selectedLocation: LocationModel? = null
    var saveAddressModel: SaveAddressUIModel? = null

    /** Answer of the leave check: true when nothing was entered (the screen may close at once). */
    val leaveCheckEvent = SingleLiveEvent<Boolean>()

    /** Asks whether the form is still empty, before the screen is left. */
    suspend fun checkLeave(input: AddressInputUIModel) {
        val result = isAddressFormEmptyUseCase(
            AddressFormParams(input.name, input.contactName, input.telephoneNumber, input.note, selectedLocation)
        )
        if (result is Result.Success) leaveCheckEvent.postValue(result.data)
    }

    /** The map answered with the picked location ("data-location"). */
    fun onLocationSelected(bundle: Bundle) {
        @Suppress("DEPRECATION")
        val location = bundle.getParcelable<LocationModel>("data-location") ?: return
        selectedLocation = location
        selectedLocationEvent.postValue(location)
    }

    /** Opens the map on the picked location (or its default one). */
    fun onSavedLocationClick() {
        val location = selectedLocation
        pendingNavigationEvent.postValue(object : NavDirections {
            override val actionId: Int get() = R.id.action_deliveryInformationFragment_to_selectLocationFragment
            override val arguments: Bundle get() = bundleOf("locationModel" to location)
        })
    }
}
