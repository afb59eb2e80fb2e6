/*
 * Runs once, at construction: it checks for a signed-in session and then either dispatches
 * UserNotLoggedIn or streams the privilege benefits for the doctor's specialty ids into
 * privilegeBenefits. Stream errors go to the inherited errorMessage instead.
 */
package app.doctor.detail

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.privilege2.PrivilegeBatchUseCase
import app.privilege2.Param as SpecialtyParam
import com.galvara.core.model.Result
import auth.GetAuthSessionUseCase
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import com.galvara.doctor.model.DoctorInsurancesParams

public class DoctorInsurancesViewModel(
    public val doctorInsurancesParams: DoctorInsurancesParams,
    isUserLoggedInUseCase: GetAuthSessionUseCase,
    public val getGetPrivilegeBenefitsUseCase: PrivilegeBatchUseCase
) : BaseViewModel() {
    public val privilegeBenefits: MutableLiveData<List<PrivilegeBenefit>> = MutableLiveData()

    init {
        // A session counts as signed in only when its data is a non-empty String.
        // IdentityNotFoundException means no session, and any other exception propagates out of
        // the constructor.
        val isLoggedIn = try {
            (isUserLoggedInUseCase.execute().data as String).length != 0
        } catch (e: UserIdentityException.IdentityNotFoundException) {
            false
        }

        if (!isLoggedIn) {
            dispatchAction(UserNotLoggedIn)
        } else {
            launchWithMessage {
                // Each emission is handled on its own. Success replaces the posted list, Error
                // posts the exception message (or an empty string when there is none), and any
                // other Result kind is ignored.
                getGetPrivilegeBenefitsUseCase.asFlow(
                    SpecialtyParam(doctorInsurancesParams.specialtyIdList)
                ).collect { result ->
                    when (result) {
                        is Result.Success -> privilegeBenefits.postValue(result.data)
                        is Result.Error -> errorMessage.postValue(result.exception.message.orEmpty())
                        else -> Unit
                    }
                }
            }
        }
    }
}
