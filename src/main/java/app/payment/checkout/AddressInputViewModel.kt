package app.payment.checkout

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import app.payment2.AddAddressUseCase
import app.payment2.IsAddressFormEmptyUseCase
import com.galvara.core.model.payment.LocationModel
import com.galvara.core.model.payment.SaveAddressUIModel

internal class AddressInputViewModel(
    val createAddressUseCase: AddAddressUseCase,
    val isNewAddressEnteredUseCase: IsAddressFormEmptyUseCase,
) : BaseViewModel() {

    val createAddressResult = MutableLiveData<Any>()
    val addressSaved = MutableLiveData<Any>()

    /**
     * These fields carry one-shot events. The MutableLiveData fields above keep their last value
     * for new observers.
     */
    val pendingAddressEvent = SingleLiveEvent<Any>()
    val pendingSaveEvent = SingleLiveEvent<Any>()
    val pendingLocationEvent = SingleLiveEvent<Any>()
    val pendingNavigationEvent = SingleLiveEvent<Any>()

    /**
     * Null until a location is picked. It is passed into the address params as is, null included.
     */
    var selectedLocation: LocationModel? = null
    var saveAddressModel: SaveAddressUIModel? = null
}
