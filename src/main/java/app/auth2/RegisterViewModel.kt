/*
 * Holds the inputs and shared state of the registration screen: the navigation params and PIN, the
 * V2 use cases and configuration read by the submit collector, and live data that the result
 * collectors post to. optionalEmailEnabled is computed once at construction. It is true only for
 * phone-number registration, and only when the configuration enables the optional email.
 */
package app.auth2

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import auth.GetAuthTokenUseCase
import auth.RegisterUseCase
import auth.RegisterUserUseCase
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.auth.RegisterNavParam
import com.galvara.legal.model.consent.AcceptedConsentsNavParam
import com.galvara.legal.model.consent.RejectedConsentsNavParam
import com.galvara.legal.model.consent.TermConditionAndPolicyNavParam
import livedata.SingleLiveEvent

class RegisterViewModel(
		 val registerNavParam: RegisterNavParam,
		 val termAndConditionNavParam: TermConditionAndPolicyNavParam,
		 val acceptedConsentsNavParam: AcceptedConsentsNavParam,
		 val rejectedConsentsNavParam: RejectedConsentsNavParam,
		 val pin: String,
		 registerWithPhoneUseCase: RegisterUseCase,
		 registerWithFacebookUseCase: RegisterUserUseCase,
		 val registerWithPhoneUseCaseV2: RegisterUseCase,
		 val registerWithFacebookUseCaseV2: RegisterUserUseCase,
		 val getUserIdentityUseCase: GetAuthTokenUseCase,
		 val configurationManager: ConfigurationManager) : BaseViewModel() {

    // The optional registration email only applies to phone number registration
    public final val optionalEmailEnabled = registerNavParam is RegisterNavParam.RegisterWithPhoneNumberParam && configurationManager.isEnableOptionalRegistrationEmail

    /**
     * Field-level errors from RegisterPersonalInfoException, set by the registration collectors.
     * postValue lets them publish from a background coroutine.
     */
    public final val personalInfoErrors = MutableLiveData<List<Any?>?>()

    @JvmField
    public final val toastEvent = SingleLiveEvent<Unit>()

    /**
     * Receives the message of an InvalidSessionException from either registration collector.
     */
    public final val invalidSessionEvent = SingleLiveEvent<String?>()
}
