/*
 * Starts the forgot-PIN request with the view model's validated token and session id and sends
 * each emitted Result to a ResetPinEmitter. Both values are read once, when the call starts.
 */
package app.auth2

import auth.ValidatedSessionParams
import com.galvara.core.model.Result
import com.galvara.core.model.auth.ResetPINData
import kotlinx.coroutines.flow.Flow

class ObserveVerifyCoroutine(private val viewModel: ResetPinViewModel) {

    suspend operator fun invoke() {
        val flow: Flow<Result<ResetPINData>> = viewModel.forgotPinUseCase.asFlow(
            ValidatedSessionParams(
                viewModel.validatedToken,
                viewModel.sessionId,
            )
        )
        val collector = ResetPinEmitter(viewModel)
        flow.collect(collector)
    }
}
