/*
 * Handles each result of the phone-number registration flow for RegisterViewModel. On success it
 * starts consent collection through launchWithMessage, with success and failure handlers tagged 0.
 * On failure it sends the exception to the field errors, the screen title or the invalid-session
 * event. It matches the Facebook collector except for that tag.
 */
package app.auth2

import app.coroutines2.BaseViewModel
import app.phone.RegisterPersonalInfoException
import com.galvara.core.model.Result
import com.galvara.core.model.auth.exception.RegisterWithPhoneException
import kotlinx.coroutines.flow.FlowCollector

class RegisterWithPhoneCollector (private val viewModel: RegisterViewModel) : FlowCollector<Result<Unit>> {
		public override suspend fun emit(value: Result<Unit>) {
		
        when {
            // Results that are neither success nor failure fall through the when without any
            // action.
            value.isSuccess -> {
                (value as Result.Success).data
                // emitLoadingEnded runs first on both success and failure.
                viewModel.emitLoadingEnded()
                val onSuccess = RegistrationSuccessHandler(viewModel, 0)
                val onFailure = RegistrationCompletedCallback(viewModel, 0)
                // The tag 0 tells RegistrationSuccessHandler and RegistrationCompletedCallback
                // that this was a phone registration.
                viewModel.launchWithMessage { consentCollectLambda(viewModel, onSuccess, onFailure) }
            }
            value.isFailure -> {
                val exception = (value as Result.Error).exception
                viewModel.emitLoadingEnded()
                when (exception) {
                    is RegisterPersonalInfoException -> {
                        viewModel.personalInfoErrors.postValue(exception.errors)
                    }
                    else -> {
                        // Only the two known RegisterWithPhoneException objects are handled, and
                        // any other subtype throws. An exception of another type shows its message
                        // as the title.
                        if (exception is RegisterWithPhoneException) {
                            when (exception) {
                                RegisterWithPhoneException.InvalidOtpException -> {
                                    viewModel.setTitle(exception.message)
                                }
                                RegisterWithPhoneException.InvalidSessionException -> {
                                    // An invalid session goes to its own event rather than the
                                    // title, so the screen can react apart from ordinary errors.
                                    viewModel.invalidSessionEvent.postValue(exception.message)
                                }
                                else -> {
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                        } else {
                            viewModel.setTitle(exception.message)
                        }
                    }
                }
            }
        }
    }
}
