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
    internal val urlLiveData = MutableLiveData<String>().apply { }

}
