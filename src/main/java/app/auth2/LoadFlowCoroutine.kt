package app.auth2

import auth.LoginResultParams
import com.galvara.core.model.Result
import kotlinx.coroutines.flow.Flow

class LoadFlowCoroutine(
    private val viewModel: VerifyPhoneViewModel,
    private val input: app.ui.result.F,
) {

    suspend operator fun invoke() {
        // Each Result the login flow emits is handled by AuthResultCollector.
        val flow: Flow<Result<Any>> = viewModel.loginWithFacebookUseCase.login(
            inputParams = LoginResultParams(
                getF = input,
            )
        )
        val collector = AuthResultCollector(viewModel)
        // This suspends until the flow completes.
        flow.collect(collector)
    }
}
