/*
 * Holds the authorization URL given at construction and publishes it through LiveData for
 * observers.
 */
package app.payment3

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

class PaymentTrueMoneyViewModel(authUrl: String) : BaseViewModel() {

	val authUrlLiveData = MutableLiveData<String>()

	init {
		authUrlLiveData.postValue(authUrl)
	}
}
