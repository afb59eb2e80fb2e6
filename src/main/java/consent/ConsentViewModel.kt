package consent

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import com.galvara.legal.model.consent.ConsentDetailUIModel
import app.consent.AcceptConsentUseCase
import app.consent.GetConsentDetailUseCase
import app.consent.GetDescConsentByUrlUseCase
import app.consent.RejectConsentUseCase

/**
 * Use cases are public so the top-level job functions and collectors can invoke them.
 */
class ConsentViewModel(
    @Suppress("LongParameterList")
    val getConsentDetailUserUseCase: GetConsentDetailUseCase,
    val getDescConsentByUrlUseCase: GetDescConsentByUrlUseCase,
    val acceptConsentUseCase: AcceptConsentUseCase,
    val rejectConsentUseCase: RejectConsentUseCase,
) : BaseViewModel() {

    /**
     * Typed as Any, so observers must cast whatever value is posted.
     */
    @JvmField
    val consentState = MutableLiveData<ConsentDetailUIModel>()

    /** Loads one consent and its description into [consentState]. */
    fun getConsentDetailById(consentId: Int) {
        launchWithMessage { getConsentDetailJob(this, consentId) }
    }

    /** Gives the consent [consentId]; the result comes as ConsentSuccess or ConsentNotFound. */
    fun acceptConsent(consentId: Int) {
        launchWithMessage { acceptConsentJob(this, consentId) }
    }

    /** Withdraws the consent [consentId]; the result comes as ConsentSuccess or ConsentNotFound. */
    fun rejectConsent(consentId: Int) {
        launchWithMessage { rejectConsentJob(this, consentId) }
    }
}
