/*
 * Collects the flow from the view model's privacy policy use case using an
 * AgreementStatusCollector.
 */
package app.agreement

class PrivacyPolicyLoader(private val viewModel: TermsViewModel) {

    suspend fun load() {
        /*	PrivacyPolicy	*/
        viewModel.getPrivacyPolicyUseCase.asFlow(Unit).collect(AgreementStatusCollector(viewModel))
    }
}
