/*
 * Turns each auth result from a flow into calls on VerifyPhoneViewModel. A progress value clears
 * the error message. A success dispatches a follow-up action chosen by the auth state. A failure
 * ends loading and shows the exception message as the title.
 */
package app.auth2

import auth.AuthState
import auth.LoggedUserState
import auth.NonRegisteredUserState
import com.galvara.core.model.Result
import kotlinx.coroutines.flow.FlowCollector

class AuthResultCollector(
    val viewModel: VerifyPhoneViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The unchecked cast throws ClassCastException for any value that is not a Result. The
        // three checks below are separate ifs, so one value can run more than one branch.
        value as Result<AuthState>
        if (value.isProgress) {
            viewModel.errorMessage.postValue("")
        }
        if (value.isSuccess) {
            value as Result.Success<AuthState>
            val data = value.data
            // Both success and failure call emitLoadingEnded before acting on the result.
            viewModel.emitLoadingEnded()
            when (data) {
                is NonRegisteredUserState -> {
                    viewModel.dispatchAction(AuthorizeWithFacebookEvent(data.registrationRequestToken))
                }

                LoggedUserState -> {
                    viewModel.dispatchAction(IsUserLoggedInUseCase)
                }

                else -> {
                    // Any other AuthState reaches this branch after emitLoadingEnded has run, and
                    // the exception leaves emit and stops collection.
                    throw NoWhenBranchMatchedException()
                }

            }
        }
        if (value.isFailure) {
            value as Result.Error
            viewModel.emitLoadingEnded()
            viewModel.setTitle(value.exception.message)
        }
    }
}
