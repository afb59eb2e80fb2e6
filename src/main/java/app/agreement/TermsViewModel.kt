package app.agreement

import agreement.LoadAgreementsAction
import agreement.LoadTermsAgreementAction
import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel

class TermsViewModel(
    internal val getTermAndConditionUseCase: LoadTermsAgreementAction,
    internal val getPrivacyPolicyUseCase: LoadAgreementsAction,
) : BaseViewModel() {

    internal var currentUrl = ""

    init {
        // Created but never kept
        MutableLiveData<Any>()
    }

    /**
     * Holds no value until one is set, so observers get nothing before the first update.
     */
    val urlLiveData = MutableLiveData<String>().apply { }

    /** Loads the terms of use; its page goes to urlLiveData, a failure to the general error. */
    suspend fun loadTermAndCondition() = TermsLoader(this).load()

    /** Loads the privacy policy the same way. */
    suspend fun loadRequestPolicy() = PrivacyPolicyLoader(this).load()

}
