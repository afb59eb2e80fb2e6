/*
 * Collects the flow from the view model's terms use case using an AgreementResultCollector.
 */
package app.agreement

class TermsLoader(private val viewModel: TermsViewModel) {

    suspend fun load() {
        /*	Term and Condition	*/
        viewModel.getTermAndConditionUseCase.asFlow(Unit).collect(AgreementResultCollector(viewModel))
    }
}
