package app.login.pin

import app.splash.ConsentGivenState
import app.splash.ConsentMissingState
import com.galvara.core.model.Result
import com.galvara.core.model.consent.ConsentUser
import kotlinx.coroutines.flow.FlowCollector

/**
 * The start-up consent check: a consent the user has not answered yet (consented == null) opens
 * the consents screen ([ConsentGivenState]); with every consent answered the app goes on to home
 * ([ConsentMissingState]). A failure is shown as an unavailable error.
 */
class ConsentCollector(private val viewModel: SessionViewModel) : FlowCollector<Result<List<ConsentUser>>> {
    override suspend fun emit(value: Result<List<ConsentUser>>) {
        when (value) {
            is Result.Success -> {
                if (value.data.any { it.consented == null }) {
                    viewModel.dispatchAction(ConsentGivenState.instance)
                } else {
                    viewModel.dispatchAction(ConsentMissingState.instance)
                }
                viewModel.emitLoadingEnded()
            }
            is Result.Error -> {
                viewModel.emitLoadingEnded()
                viewModel.showUnavailableError(value.exception.message ?: "")
            }
            else -> Unit
        }
    }
}
