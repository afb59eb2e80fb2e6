/*
 * Takes a loaded agreement and, depending on kind, dispatches DisplayRequiredAgreements to the
 * view model either at once or after the privacy policy has also loaded.
 */
package notification.ui

import com.galvara.core.model.tnc.Agreement

internal class AgreementActionHandler(
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : (Agreement) -> Unit {
    override fun invoke(agreement: Agreement) {
        when (kind) {
            0 -> {
                // Loads the privacy policy and shows it together with the term.
                val onPrivacyPolicyLoaded: (Agreement) -> Unit = { privacyPolicy ->
                    viewModel.dispatchAction(DisplayRequiredAgreements(agreement, privacyPolicy))
                }
                viewModel.launchTask(ObservePrivacyPolicyCoroutine(viewModel, onPrivacyPolicyLoaded))
            }

            // Kind 1 fills only the term slot, and any other kind fills only the privacy-policy
            // slot, leaving the other one null.
            1 -> viewModel.dispatchAction(DisplayRequiredAgreements(agreement, null))
            else -> viewModel.dispatchAction(DisplayRequiredAgreements(null, agreement))
        }
    }
}
