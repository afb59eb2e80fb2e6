package app.auth2

import androidx.lifecycle.MutableLiveData
import agreement.LoadAgreementsAction
import agreement.LoadTermsAgreementAction
import app.coroutines2.BaseViewModel
import com.galvara.core.configuration.ConfigurationManager

class TermsAndPrivacyViewModel(
    private val getTermAndConditionUseCase: LoadTermsAgreementAction,
    private val getPrivacyPolicyUseCase: LoadAgreementsAction,
    private val configurationManager: ConfigurationManager,
) : BaseViewModel() {

    /**
     * Typed as Any, so observers must cast whatever is posted.
     */
    val termAndConditionLiveData = MutableLiveData<Any>()

    val privacyPolicyLiveData = MutableLiveData<Any>()
}
