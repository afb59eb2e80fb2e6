/*
 * Collects the privacy-policy flow into AgreementResultCollector, suspending until the flow
 * completes.
 */
package app.auth2

internal class RequestStatusCoroutine(private val viewModel: TermsAndPrivacyViewModel) {
    suspend fun run() {
        viewModel.getPrivacyPolicyUseCase.asFlow(Unit).collect(AgreementResultCollector(viewModel))
    }
}
