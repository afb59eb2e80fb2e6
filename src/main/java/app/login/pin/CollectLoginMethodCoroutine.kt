/*
 * Suspends while collecting createPhoneOtpSessionUseCase's flow into a LoginMethodCollector for
 * this view model.
 */
package app.login.pin

suspend fun LoginPinViewModel.collectLoginMethodCoroutine() {
    createPhoneOtpSessionUseCase.asFlow(Unit).collect(LoginMethodCollector(this))
}
