package app.consultation.ui2

import androidx.fragment.app.Fragment
import app.permission.Denied
import app.permission.Granted
import app.permission.PermanentlyDenied
import app.permission.WaitingState
import app.util.StringUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Map the permission request result to success or error events on the [viewModel].
 *
 * A granted result posts the success event; every other result posts the error event.
 */
class ConsultationResultHandler (private val viewModel: PreConsultationViewModel, private val fragment: Fragment) {

    /**
     * This is an extension on CoroutineScope, so it can only be called inside a scope. The body
     * never uses that scope.
     */
    suspend fun CoroutineScope.handle() {
        val result = StringUtils.runSuspend {
            PermissionRequester(viewModel, fragment).request()
        }

        // Only Granted posts success. Denied, PermanentlyDenied and WaitingState all post the
        // error event, so a pending request counts as a failure.
        when (result) {
            is Granted -> {
                viewModel.successEvent.postValue(Unit)
            }
            is Denied -> {
                viewModel.errorEvent.postValue(Unit)
            }
            is PermanentlyDenied -> {
                viewModel.errorEvent.postValue(Unit)
            }
            is WaitingState -> {
                viewModel.errorEvent.postValue(Unit)
            }
        }
    }
}
