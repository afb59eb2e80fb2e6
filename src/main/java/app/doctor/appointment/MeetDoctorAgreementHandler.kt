package app.doctor.appointment

import app.coroutines2.BaseViewModel
import com.galvara.core.model.tnc.Agreement
import notification.ui.DisplayRequiredAgreements

/**
 * Kind 0 loads the privacy policy and shows it with the agreement. Kind 1 passes the agreement as
 * DisplayRequiredAgreements' first argument, other kinds as its second.
 */
class MeetDoctorAgreementHandler(private val viewModel: HomeViewModel, private val kind: Int) : (Agreement) -> Unit {
    override fun invoke(decision: Agreement) {
        when (kind) {
            // Loads the privacy policy, then shows it together with the term.
            0 -> viewModel.launchWithMessage(CollectPrivacyPolicyJob(viewModel) { viewModel.dispatchAction(DisplayRequiredAgreements(decision, it)) })
            1 -> viewModel.dispatchAction(DisplayRequiredAgreements(decision, null))
            else -> viewModel.dispatchAction(DisplayRequiredAgreements(null, decision))
        }
    }
}
