/*
 * Once constructed, the view model collects the use case's flow for Unit input. It passes each
 * value to an EKYCStatusCollector bound to this view model.
 */
package app.ekyc.session

import app.coroutines2.BaseViewModel
import auth.RefreshSessionUseCase2

class EKYCCompletionViewModel(
    private val isCompleteEKYCUseCase: RefreshSessionUseCase2
) : BaseViewModel() {

    init {
        launchWithMessage {
            isCompleteEKYCUseCase.asFlow(Unit).collect(EKYCStatusCollector(this@EKYCCompletionViewModel))
        }
    }
}
