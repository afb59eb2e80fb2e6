package consent

import androidx.core.view.children
import com.galvara.legal.ui.consent.ConsentsActivity
import com.galvara.legal.ui.consent.ConsentsFragment
import com.galvara.legal.view.consent.ConsentState
import com.galvara.legal.view.consent.ConsentView
import org.koin.core.parameter.parametersOf

/**
 * The action code picks the behaviour: 0 builds Koin parameters from the source argument, 1
 * submits, anything else validates and dispatches.
 */
class ConsentSubmitAction2(private val fragment: ConsentsFragment, val action: Int) :
    (() -> Any) {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                return parametersOf(fragment.navArgs.source)
            }
            1 -> fragment.submitConsents()
            else -> {
                // get all selected consents
                val selectedConsents = mutableListOf<ConsentState>().apply {
                    // Every child of consentsLayout must be a ConsentView, or the cast throws.
                    fragment.binding.consentsLayout.children.forEach { consentView ->
                        add((consentView as ConsentView).consentState)
                    }
                }.toList()

                // With no consent views there is nothing to validate or send.
                if (selectedConsents.isEmpty()) return Unit

                val viewModel = fragment.viewModel

                // find out if there is any required consents that are not accepted
                val notConsentedList = selectedConsents.mapNotNull { state ->
                    viewModel.consentLiveData.value?.find {
                        // A required consent counts as not consented when it is NOT_CONSENT or
                        // still UNSELECTED. If consentLiveData holds null, nothing is flagged.
                        it.consentId == state.consentId && it.required &&
                            state.state != ConsentView.ConsentChoice.CONSENT
                    }
                }.toList()

                // Any required consent left unaccepted blocks submission and shows the warning
                // instead.
                if (notConsentedList.isNotEmpty()) {
                    viewModel.dispatchAction(DisplayRequireConsentWarningDialog(notConsentedList))
                    return Unit
                }

                // get all accepted consents
                val acceptedConsents = selectedConsents.filter {
                    it.state == ConsentView.ConsentChoice.CONSENT
                }.map {
                    it.consentId
                }

                // get all not accepted consents
                val notAcceptedConsents = selectedConsents.filter {
                    // UNSELECTED consents land in neither list.
                    it.state == ConsentView.ConsentChoice.NOT_CONSENT
                }.map {
                    it.consentId
                }

                // check if consent list will have required consents
                val containsRequired = viewModel.consentItems.any { it.required }

                when (viewModel.source) {
                    // Registration sends nothing here; the choices travel back with the action.
                    ConsentsActivity.Source.REGISTRATION -> {
                        // Back to main and process action
                        viewModel.dispatchAction(
                            SendBackToMainTermPage(acceptedConsents, notAcceptedConsents),
                        )
                    }

                    ConsentsActivity.Source.LANDING -> {
                        // With no decided choices there is nothing to send, so no job starts.
                        if (acceptedConsents.isEmpty() && notAcceptedConsents.isEmpty()) return Unit

                        // submit the chosen consents in the background
                        // containsRequired reflects every consentItem, not only the views on
                        // screen.
                        viewModel.submitConsents(ArrayList(acceptedConsents), ArrayList(notAcceptedConsents), containsRequired)
                    }
                }
            }
        }
        return Unit
    }
}
