/*
 * Holds the splash screen's two use cases and four mutable fields: version availability,
 * navigation instruction, branch navigation data and a reference number. All four start null, and
 * nothing here sets them.
 */
package app.splash

import auth.GetAuthSessionUseCase
import app.coroutines2.BaseViewModel
import app.consent.GetConsentListUserUseCase
import com.galvara.core.configuration.model.AppVersionAvailability
import com.galvara.core.model.Instruction
import com.weldalia.elrotra.model.banner.NavigateFromBranchIODataModel

class StarterViewModel(
    val isUserLoggedInUseCase: GetAuthSessionUseCase,
    val getConsentListUserUseCase: GetConsentListUserUseCase,
) : BaseViewModel() {
    var availability: AppVersionAvailability? = null
    var instruction: Instruction? = null
    var branchData: NavigateFromBranchIODataModel? = null
    var refNo: String? = null
}
