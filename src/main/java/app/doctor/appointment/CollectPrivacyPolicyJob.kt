/*
 * A suspend function object that collects the view model's privacy-policy flow, passing each
 * emission and the success callback to AgreementCollector.
 */
package app.doctor.appointment

import com.galvara.core.model.tnc.Agreement

internal class CollectPrivacyPolicyJob(
    private val viewModel: HomeViewModel,
    private val onSuccess: (Agreement) -> Unit
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        viewModel.getPrivacyPolicyUseCase.asFlow(Unit).collect(AgreementCollector(viewModel, onSuccess))
    }
}
