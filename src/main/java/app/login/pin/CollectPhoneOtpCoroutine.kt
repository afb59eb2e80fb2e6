/*
 * Suspends while collecting getLoginMethodUseCase's flow into a PhoneOtpCollector for this view
 * model.
 */
package app.login.pin

suspend fun LoginPinViewModel.collectPhoneOtpCoroutine() {
    getLoginMethodUseCase.asFlow(Unit).collect(PhoneOtpCollector(this))
}
