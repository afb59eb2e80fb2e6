/*
 * Loads the user's privileges once, at construction, by collecting GetUserPrivilegesUseCase's flow
 * with PrivilegeListCollector2. The resend and cancel use cases are public so that handlers like
 * UserPrivilegeRefCodeHandler can run them through this view model.
 */
package app.privilege

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.consent.CancelPrivilegeBindingUseCase
import app.consent.GetUserPrivilegesUseCase
import privilege.verification.ResendVerificationUseCase

class UserPrivilegeViewModel(
    private val getUserPrivilegesUseCase: GetUserPrivilegesUseCase,
    val resendEmailVerificationUseCase: ResendVerificationUseCase,
    val cancelPrivilegeBindingUseCase: CancelPrivilegeBindingUseCase,
) : BaseViewModel() {

    val resultLiveData = MutableLiveData<Any?>()

    init {
        launchWithMessage {
            getUserPrivilegesUseCase.asFlow(Unit)
                .collect(PrivilegeListCollector2(this@UserPrivilegeViewModel))
        }
    }
}
