/*
 * Suspends while collecting forgotPINWithOIDCUseCase's flow into a ForgotPinCollector for this
 * view model.
 */
package app.login.pin

suspend fun LoginPinViewModel.collectForgotPinCoroutine() {
    forgotPINWithOIDCUseCase.asFlow(Unit).collect(ForgotPinCollector(this))
}
