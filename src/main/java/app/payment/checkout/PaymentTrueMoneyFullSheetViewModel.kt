/*
 * View model that exposes the authorization URL it is given as LiveData for the full sheet.
 */
package app.payment.checkout

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel

class PaymentTrueMoneyFullSheetViewModel(
  authUrl: String,
): BaseViewModel(){

  val authUrlLiveData = MutableLiveData<String>()

  init {
    authUrlLiveData.postValue(authUrl)
  }
}
