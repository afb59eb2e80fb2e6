package consent

import com.galvara.legal.ui.consent.ConsentViewModel

/**
 * Retry of a failed consent load, offered by the retryable error dialog: kind 2 loads the consent
 * list again (registration), any other kind the user's consents (landing).
 */
class RetryAction(private val viewModel: ConsentViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> viewModel.launchWithMessage { viewModel.fetchConsents() }
            else -> viewModel.launchWithMessage { viewModel.fetchUserConsents() }
        }
    }
}
