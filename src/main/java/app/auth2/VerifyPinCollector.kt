/*
 * Collects PIN verification results for the reset-PIN flow. Progress clears the error text.
 * Success starts the user identity lookup and collects it with a LoginSuccessEmitter. Each failure
 * first ends loading and then posts to the LiveData or action that matches the exception.
 */
package app.auth2

import com.galvara.core.model.Result
import com.galvara.core.model.auth.NumpadUi
import com.galvara.core.model.auth.exception.VerifyPINException
import com.galvara.core.model.exception.NetworkException
import kotlinx.coroutines.flow.FlowCollector

class VerifyPinCollector(
    private val viewModel: ResetPinViewModel,
): FlowCollector<Result<Unit>> {

    private suspend fun handleResult(result: Result<Unit>) {
        if (result.isProgress) {
            viewModel.errorMessage.postValue("")
        }
        if (result.isSuccess) {
            val data = (result as Result.Success).data
            // The nested collect suspends this emit until the identity flow completes, so the
            // outer flow cannot deliver its next value before then.
            val flow = viewModel.getUserIdentityUseCase.asFlow(Unit)
            val collector = LoginSuccessEmitter(viewModel)
            flow.collect(collector)
        }
        if (result.isFailure) {
            val exception = (result as Result.Error).exception
            viewModel.emitLoadingEnded()
            when(exception) {
                is VerifyPINException -> {
                    // Cases are matched by equality against the three named exceptions; any other
                    // VerifyPINException only ends loading.
                    when (exception) {
                        VerifyPINException.InvalidPINException -> {
                            // An invalid PIN clears the entered digits before the event fires, so
                            // the user starts a new entry.
                            viewModel.pinState.postValue(ArrayDeque())
                            viewModel.invalidPinEvent.postValue(Unit)
                        }
                        VerifyPINException.InvalidSessionException -> {
                            val message = exception.message
                            viewModel.sessionErrorMessage.postValue(message)
                        }
                        // Reaching the attempt limit clears the digits, fires maxAttemptsEvent and
                        // posts NumpadUi(false, true) as the numpad state.
                        VerifyPINException.MaxReachInputPINException -> {
                            viewModel.pinState.postValue(ArrayDeque())
                            viewModel.maxAttemptsEvent.postValue(Unit)
                            viewModel.numpadState.postValue(NumpadUi(false, true))
                        }
                    }
                }
                is NetworkException.RateLimitErrorException -> {
                    // A rate-limit error does not show a message; it dispatches ResendCodeAction
                    // instead.
                    viewModel.dispatchAction(ResendCodeAction.INSTANCE)
                }
                else -> {
                    // Any other failure posts its message, which may be null, to failureMessage.
                    viewModel.failureMessage.postValue(exception.message)
                }
            }
        }
    }

    /**
     * Each emitted value is handled fully before emit returns, so results are processed one at a
     * time in flow order.
     */
    override suspend fun emit(value: Result<Unit>) {
        this.handleResult(value)
    }
}
