/*
 * Handles each result of the Facebook registration flow. A success starts a user identity lookup,
 * and a failure sends the error to the view model. Both branches call emitSuccess first.
 */
package app.auth.flow

import app.base.BaseViewModel
import com.galvara.core.model.Result
import com.galvara.core.model.auth.exception.RegisterWithPhoneException
import kotlinx.coroutines.flow.FlowCollector
import registration.AuthErrors

class RegisterWithFacebookResultHandler(private val viewModel: RegisterViewModel) :
        FlowCollector<Result<Unit?>> {

    /**
     * isSuccess and isFailure are checked separately, so a result that is neither is ignored.
     */
    override suspend fun emit(value: Result<Unit?>) {
        if (value.isSuccess) {
            val unit: Unit? = (value as Result.Success).data
            viewModel.emitSuccess()

            // The lookup is collected into a ConsultationState built from the view model, a
            // RegisterErrorHandler and a RegisterIdentityAction, each given 1. The phone handler
            // passes 0 here instead.
            BaseViewModel.launchWithEmptyMessage(viewModel) {
                viewModel
                        .getUserIdentityUseCase
                        .execute(Unit)
                        .collect(
                                ConsultationState(
                                        viewModel,
                                        RegisterErrorHandler(viewModel, 1),
                                        RegisterIdentityAction(viewModel, 1)
                                )
                        )
            }
        }
        if (value.isFailure) {
            value as Result.Error
            viewModel.emitSuccess()
            // Personal info errors go to errorMessage and an invalid session goes to
            // invalidSessionEvent. An invalid OTP or any other exception goes to postInfoMessage.
            when (value.exception) {
                is AuthErrors.RegisterPersonalInfoException -> {
                    val personalInfoErrors = value.exception.errors
                    viewModel.errorMessage.postValue(personalInfoErrors)
                }
                is RegisterWithPhoneException -> {
                    // The exception is matched by equality against the two exception objects, so
                    // any other RegisterWithPhoneException posts nothing.
                    when (value.exception) {
                        RegisterWithPhoneException.InvalidOtpException -> {
                            viewModel.postInfoMessage(value.exception.message)
                        }
                        RegisterWithPhoneException.InvalidSessionException -> {
                            viewModel.invalidSessionEvent.postValue(value.exception.message)
                        }
                    }
                }
                else -> viewModel.postInfoMessage(value.exception.message)
            }
        }
    }
}
