/*
 * Passes a Facebook login result to the login use case and collects the resulting flow with an
 * AuthResultCollector, suspending until the flow ends.
 */
package app.auth2

import auth.LoginResultParams

class LoadFlowCoroutine(
    private val viewModel: VerifyPhoneViewModel,
    private val input: com.facebook.login.LoginResult,
) {

    suspend operator fun invoke() {
        val flow = viewModel.loginWithFacebookUseCase.asFlow(LoginResultParams(loginResult = input))
        val collector = AuthResultCollector(viewModel)
        flow.collect(collector)
    }
}
