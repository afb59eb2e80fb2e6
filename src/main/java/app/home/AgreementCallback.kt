/*
 * Turns a fetched agreement into an AgreementUpdateAction on the view model, with the type
 * choosing which slot it fills. For type 0 it first fetches the privacy policy so that both slots
 * are sent together in one action.
 */
package app.home

import app.notifications.AgreementUpdateAction
import com.galvara.core.model.tnc.Agreement

class AgreementCallback(
    private val viewModel: MeetDoctorViewModel,
    private val type: Int
) : (Agreement) -> Unit {
    // type 0 and 1 receive the terms, any other type receives the privacy policy
    override fun invoke(agreement: Agreement) {
        when (type) {
            0 -> {
                val onPrivacyPolicy: (Agreement) -> Unit = { privacyPolicy ->
                    viewModel.sendAction(AgreementUpdateAction(agreement, privacyPolicy))
                }
                // The action for type 0 is sent only from onPrivacyPolicy, so it waits on
                // PrivacyPolicyResultHandler passing a policy on.
                viewModel.launchWithEmptyMessage {
                    viewModel.getPrivacyPolicyUseCase.asFlow(Unit).collect(PrivacyPolicyResultHandler(viewModel, onPrivacyPolicy))
                }
            }
            1 -> viewModel.sendAction(AgreementUpdateAction(agreement, null))
            else -> viewModel.sendAction(AgreementUpdateAction(null, agreement))
        }
    }
}
