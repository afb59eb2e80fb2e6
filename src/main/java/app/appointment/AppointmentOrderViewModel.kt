/*
 * Exposes the use case that fetches appointment detail, plus an untyped MutableLiveData for detail
 * values.
 */
package app.appointment

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.usecase.ConfirmDeliveredRepository

class AppointmentOrderViewModel(val detailUseCase: ConfirmDeliveredRepository) : BaseViewModel() {

    val detailLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
}
