/*
 * Collects the view model's uiStateFlow and hands each emission to PaymentStateCollector with kind
 * 0 for rendering.
 */
package activity.detail.ui

class PrimaryFlowCollector(
    private val fragment: SendEmailFragment,
) {
    suspend fun collectState() {
        fragment.viewModel.uiStateFlow.collect(
            PaymentStateCollector(
                fragment, 0
            )
        )
    }
}
