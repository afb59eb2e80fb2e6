package privilege

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import app.privilege.resend.ResendVerificationUseCase
import app.consent.ConsentHandler
import app.consent.PrivilegeBindingUseCase

/**
 * UserPrivilegeViewModel is a ViewModel for manage the user profile and privilege data
 * and represent to UI.
 *
 * @see PrivilegeBindingUseCase
 * @see ConsentHandler
 * @see BaseViewModel
 *
 * @property getUserPrivilegesUseCase is a [PrivilegeBindingUseCase] contract for retrieve the user
 * privileges.
 * @property resendEmailVerificationUseCase is a [ResendVerificationUseCase] contract for resend email
 * verification and retrieve a result.
 * @property cancelUserProfileUseCase is a [ConsentHandler] contract for cancel the user profile.
 */
class UserPrivilegeViewModel(
    val getUserPrivilegesUseCase: PrivilegeBindingUseCase,
    val resendEmailVerificationUseCase: ResendVerificationUseCase,
    val cancelUserProfileUseCase: ConsentHandler,
) : BaseViewModel() {

    /**
     * Privilege live data for represent to UI.
     *
     * @see UserPrivilegeUIModel
     */
    val privilegesLiveData: MutableLiveData<List<UserPrivilegeUIModel>> = MutableLiveData()

    /**
     * Privileges are requested only once per instance, when it is created.
     */
    init {
        launchWithEmptyMessage {
            // Takes Unit as input. Results go to SessionStateSink, which is handed this.
            getUserPrivilegesUseCase.execute(Unit)
                .collect(SessionStateSink(this))
        }
    }
}
