/*
 * Submits the entered PIN by one of two paths, chosen by whether resetPinData holds a
 * forgot-password token. With a token, the PIN goes to verifyNewPinUseCase together with that
 * token. Otherwise it goes to verifyPinUseCase with the validated token. Both paths carry
 * sessionId and suspend until their flow completes.
 */
package app.auth2

import app.DateStringUtils
import auth.PinResetParams
import auth.ValidatedTokenParams

internal class ResetPinCoroutine(private val viewModel: ResetPinViewModel) {
    suspend fun run() {
        val forgotPin = viewModel.resetPinData.value
        val token = forgotPin?.forgotPasswordToken
        val sessionId = viewModel.sessionId
        if (token != null) {
            // Only the Char entries of pinState reach charsToString, and an unset pinState yields
            // an empty PIN.
            val newPin = viewModel.pinState.value?.let { DateStringUtils.charsToString(it.filterIsInstance<Char>()) } ?: ""
            val forgotPasswordToken = viewModel.resetPinData.value!!.forgotPasswordToken
            val params = PinResetParams(
                pin = newPin,
                forgotPasswordToken = forgotPasswordToken,
                sessionId = sessionId
            )
            viewModel.verifyNewPinUseCase.asFlow(
                params
            ).collect(VerifyPinResultCollector(viewModel))
        } else {
            val pin = viewModel.pinState.value?.let { DateStringUtils.charsToString(it.filterIsInstance<Char>()) } ?: ""
            val params = ValidatedTokenParams(
                pin = pin,
                validatedToken = viewModel.validatedToken,
                sessionId = sessionId
            )
            viewModel.verifyPinUseCase.asFlow(
                params
            ).collect(
                VerifyPinCollector(viewModel)
            )
        }
    }
}
