package consent

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import usecase.AcceptConsentUseCase
import usecase.GetConsentDetailUserUseCase
import usecase.GetDescConsentByUrlUseCase
import usecase.RejectConsentUseCase

/**
 * Use cases are public so the top-level job functions and collectors can invoke them.
 */
class ConsentViewModel(
    @Suppress("LongParameterList")
    val getConsentDetailUserUseCase: GetConsentDetailUserUseCase,
    val getDescConsentByUrlUseCase: GetDescConsentByUrlUseCase,
    val acceptConsentUseCase: AcceptConsentUseCase,
    val rejectConsentUseCase: RejectConsentUseCase,
) : BaseViewModel() {

    /**
     * Typed as Any, so observers must cast whatever value is posted.
     */
    internal val consentState = MutableLiveData<Any>()
}
