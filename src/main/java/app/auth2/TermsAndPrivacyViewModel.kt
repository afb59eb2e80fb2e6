package app.auth2

import androidx.lifecycle.MutableLiveData
import agreement.LoadAgreementsAction
import agreement.LoadTermsAgreementAction
import app.coroutines2.BaseViewModel
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.tnc.Agreement

class TermsAndPrivacyViewModel(
    val getTermAndConditionUseCase: LoadTermsAgreementAction,
    val getPrivacyPolicyUseCase: LoadAgreementsAction,
    private val configurationManager: ConfigurationManager,
) : BaseViewModel() {

    val termAndConditionLiveData = MutableLiveData<Agreement>()

    val privacyPolicyLiveData = MutableLiveData<Agreement>()

    fun fetchMainTermAndCondition() = launchWithMessage { RequestStateCoroutine(this).run() }

    fun fetchMainPrivacyPolicy() = launchWithMessage { RequestStatusCoroutine(this).run() }

    /**
     * The continue button: without the checkbox ticked the screen explains why it cannot go on;
     * with it, the consents screen comes next when the PDPA notice is on, otherwise PIN setup.
     */
    fun onContinue(checked: Boolean) = dispatchAction(
        when {
            !checked -> StepMarker.termsUnchecked
            configurationManager.isEnablePDPANotice -> StepMarker.openConsents
            else -> StepMarker.openPinSetup
        }
    )
}
