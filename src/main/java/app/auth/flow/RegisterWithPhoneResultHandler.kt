/*
 * Handles each result of the phone registration flow in the same way as the Facebook handler. A
 * success triggers a user identity lookup, and a failure is routed by exception type. emitSuccess
 * is called first in both cases.
 */
package app.auth.flow

import app.base.BaseViewModel
import com.galvara.core.model.Result
import com.galvara.core.model.auth.exception.RegisterWithPhoneException
import kotlinx.coroutines.flow.FlowCollector
import registration.AuthErrors

class RegisterWithPhoneResultHandler(private val viewModel: RegisterViewModel) :
        FlowCollector<Result<Unit?>> {

    /**
     * A result that reports neither success nor failure falls through both checks and does
     * nothing.
     */
    override suspend fun emit(value: Result<Unit?>) {
        if (value.isSuccess) {
            val unit: Unit? = (value as Result.Success).data
            viewModel.emitSuccess()

            // The identity lookup passes 0 to both RegisterErrorHandler and
            // RegisterIdentityAction. This value is the only difference from the Facebook handler.
            BaseViewModel.launchWithEmptyMessage(viewModel) {
                viewModel
                        .getUserIdentityUseCase
                        .execute(Unit)
                        .collect(
                                ConsultationState(
                                        viewModel,
                                        RegisterErrorHandler(viewModel, 0),
                                        RegisterIdentityAction(viewModel, 0)
                                )
                        )
            }
        }
        if (value.isFailure) {
            value as Result.Error
            viewModel.emitSuccess()
            // Field errors are posted to errorMessage, an invalid session to invalidSessionEvent,
            // and the remaining failures to postInfoMessage.
            when (value.exception) {
                is AuthErrors.RegisterPersonalInfoException -> {
                    val personalInfoErrors = value.exception.errors
                    viewModel.errorMessage.postValue(personalInfoErrors)
                }
                is RegisterWithPhoneException -> {
                    // Only the two listed exception objects are handled; other subtypes leave the
                    // UI unchanged.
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
