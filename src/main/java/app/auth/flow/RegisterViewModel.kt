/*
 * Holds the state for one registration submit. It keeps the nav params and PIN passed in at
 * construction, plus the use cases and helpers that the collectors and result handlers reach
 * through it. It also keeps the LiveData and events those handlers post outcomes to.
 */
package app.auth.flow

import androidx.lifecycle.MutableLiveData
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.auth.RegisterNavParam
import com.galvara.legal.model.consent.AcceptedConsentsNavParam
import com.galvara.legal.model.consent.RejectedConsentsNavParam
import com.galvara.legal.model.consent.TermConditionAndPolicyNavParam
import app.auth.domain.AuthRepository
import app.auth.domain.ConsentLocalSource
import app.auth.domain.ConsentRemoteSource
import app.auth.domain.GetUserIdentityUseCase
import app.auth.domain.PolicyRepository
import app.base.BaseViewModel
import livedata.SingleLiveEvent

class RegisterViewModel(
        val registerNavParam: RegisterNavParam,
        val termAndConditionNavParam: TermConditionAndPolicyNavParam,
        val acceptedConsentsNavParam: AcceptedConsentsNavParam,
        val rejectedConsentsNavParam: RejectedConsentsNavParam,
        val pin: String,
        registerWithPhoneUseCase: ConsentLocalSource,
        registerWithFacebookUseCase: PolicyRepository,
        registerWithPhoneUseCaseV2: ConsentRemoteSource,
        registerWithFacebookUseCaseV2: AuthRepository,
        getUserIdentityUseCase: GetUserIdentityUseCase,
        configurationManager: ConfigurationManager
) : BaseViewModel() {

    // Registration goes through the V2 use cases; the older ones are accepted but not kept.
    val registerWithPhoneUseCase: ConsentRemoteSource = registerWithPhoneUseCaseV2
    val registerWithFacebookUseCase: AuthRepository = registerWithFacebookUseCaseV2


    /**
     * These constructor arguments are exposed again as properties so that the result handlers can
     * call them.
     */
    val getUserIdentityUseCase: GetUserIdentityUseCase = getUserIdentityUseCase
    val configurationManager: ConfigurationManager = configurationManager

    /**
     * The result handlers set this with postValue to the personal info errors, which lets it be
     * updated from a background thread.
     */
    val errorMessage = MutableLiveData<String?>()
    val invalidOtpEvent = SingleLiveEvent<Unit?>()
    /**
     * Posted with the exception message when registration fails because of an invalid session.
     */
    val invalidSessionEvent = SingleLiveEvent<String?>()
}
