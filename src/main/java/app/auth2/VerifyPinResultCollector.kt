/*
 * Maps each result of the new-PIN submission into view model updates. Progress clears the error
 * text, success ends loading and fires pinVerified, and an error ends loading before being sorted
 * by exception type.
 */
package app.auth2

import com.galvara.core.model.Result
import com.galvara.core.model.auth.NumpadUi
import com.galvara.core.model.auth.exception.VerifyPINException
import com.galvara.core.model.exception.NetworkException
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyPinResultCollector(private val viewModel: ResetPinViewModel) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        when (value) {
            is Result.Progress -> {
                // postValue hands values to the main thread; if several reach one LiveData before
                // delivery, observers get only the last.
                viewModel.errorMessage.postValue("")
            }
            is Result.Success -> {
                val authData = value.data
                viewModel.emitLoadingEnded()
                viewModel.pinVerified.postValue(Unit)
            }
            is Result.Error -> {
                val exception = value.exception
                viewModel.emitLoadingEnded()
                // PIN errors are matched against the VerifyPINException objects. A rate limit
                // dispatches ResendCodeAction without touching the entered PIN, and any other
                // exception posts its message, which may be null, to failureMessage.
                when (exception) {
                    is VerifyPINException -> when (exception) {
                        VerifyPINException.InvalidPINException -> {
                            // Resets pinState to a fresh ArrayDeque(), the same value the view model starts
                            // with.
                            viewModel.pinState.postValue(ArrayDeque())
                            viewModel.invalidPinEvent.postValue(Unit)
                        }
                        VerifyPINException.InvalidSessionException -> {
                            // InvalidSessionException only posts its message; the entered PIN is
                            // left as it was.
                            viewModel.sessionErrorMessage.postValue(exception.message)
                        }
                        VerifyPINException.MaxReachInputPINException -> {
                            // Too many attempts clears the PIN, fires maxAttemptsEvent, and sets
                            // the numpad's click state off and its faded state on.
                            viewModel.pinState.postValue(ArrayDeque())
                            viewModel.maxAttemptsEvent.postValue(Unit)
                            viewModel.numpadState.postValue(
                                NumpadUi(
                                    buttonOnClickState = false,
                                    buttonFadedColorState = true
                                )
                            )
                        }
                    }
                    is NetworkException.RateLimitErrorException -> {
                        viewModel.dispatchAction(
                            ResendCodeAction.INSTANCE
                        )
                    }
                    else -> {
                        viewModel.failureMessage.postValue(exception.message)
                    }
                }
            }
        }
    }
}
