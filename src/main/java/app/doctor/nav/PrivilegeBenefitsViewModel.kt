/*
 * On creation, checks whether a user is logged in. If not, it sends a login action. If so, it
 * starts collecting privilege benefits for the doctor's specialty id list and hands each emission
 * to a PrivilegeBenefitsCollector that holds this view model. benefitsLiveData is the list that
 * observers read.
 */
package app.doctor.nav

import androidx.lifecycle.MutableLiveData
import app.auth.IsUserLoggedInUseCase
import app.base.BaseViewModel
import app.coroutine.collect.PrivilegeBenefitsParams
import app.coroutine.collect.PrivilegeBindingRepository
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import com.galvara.doctor.model.DoctorInsurancesParams

class PrivilegeBenefitsViewModel(
    private val doctorInsurancesParams: DoctorInsurancesParams,
    isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val getGetPrivilegeBenefitsUseCase: PrivilegeBindingRepository
) : BaseViewModel() {
    val benefitsLiveData: MutableLiveData<List<PrivilegeBenefit>> = MutableLiveData()
    init {
        val isLogin = try {
            // Empty login data counts as logged out, and so does IdentityNotFoundException. Any
            // other exception escapes the constructor.
            isUserLoggedInUseCase().data.isNotEmpty()
        } catch (e: UserIdentityException.IdentityNotFoundException) {
            false
        }
        // Without a logged-in user, ask for login instead of loading benefits
        if (!isLogin) {
            sendAction(NavAction.loginAction)
        } else {
            launchWithEmptyMessage {
                val params = PrivilegeBenefitsParams(doctorInsurancesParams.specialtyIdList)
                // collect suspends the launched coroutine until the flow completes.
                getGetPrivilegeBenefitsUseCase.asFlow(params).collect(PrivilegeBenefitsCollector(this@PrivilegeBenefitsViewModel))
            }
        }
    }
}
