/*
 * Collects the view model's events flow and hands each emission to PaymentStateCollector with kind
 * 1, which shows a toast and dismisses.
 */
package activity.detail.ui

class SecondaryFlowCollector(
    private val fragment: SendEmailFragment,
) {
    suspend fun collectEvents() {
        fragment.viewModel.events.collect(
            PaymentStateCollector(
                fragment, 1
            )
        )
    }
}
