package app.doctor.appointment

import app.coroutines2.BaseViewModel
import app.payment.DispatchLambda
import com.galvara.core.model.tnc.Agreement
import notification.ui.DisplayRequiredAgreements

/**
 * Kind 0 launches AgreementUpdateTask through launchRequest. Kind 1 passes the agreement as
 * DisplayRequiredAgreements' first argument, other kinds as its second.
 */
class MeetDoctorAgreementHandler(private val viewModel: HomeViewModel, private val kind: Int) : (Agreement) -> Unit {
    override fun invoke(decision: Agreement) {
        when (kind) {
            0 -> BaseViewModel.launchRequest(
                viewModel,
                AgreementUpdateTask(
                    viewModel,
                    DispatchLambda(
                        1,
                        viewModel,
                        decision
                    )
                )
            )
            1 -> viewModel.sendAction(DisplayRequiredAgreements(decision, null))
            else -> viewModel.sendAction(DisplayRequiredAgreements(null, decision))
        }
    }
}
