/*
 * Suspend task that collects the view model's privacy-policy flow with a PrivacyPolicyCollector
 * wrapping the given action; AgreementActionHandler runs it through launchTask.
 */
package notification.ui

import com.galvara.core.model.tnc.Agreement

internal class ObservePrivacyPolicyCoroutine(
    private val viewModel: HomeViewModel,
    private val action: (Agreement) -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val flow = viewModel.getPrivacyPolicyUseCase.asFlow(Unit)

        val collector = PrivacyPolicyCollector(
            viewModel,
            action
        )
        flow.collect(collector)
    }
}
