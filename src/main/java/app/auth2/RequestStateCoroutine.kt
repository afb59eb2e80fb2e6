/*
 * Collects the terms-and-conditions flow into AgreementAltResultCollector, suspending until the
 * flow completes.
 */
package app.auth2

internal class RequestStateCoroutine(private val viewModel: TermsAndPrivacyViewModel) {
    suspend fun run() {
        viewModel.getTermAndConditionUseCase.asFlow(Unit).collect(AgreementAltResultCollector(viewModel))
    }
}
