/*
 * Suspend task that collects the view model's term-and-condition flow through a
 * TermAndConditionCollector holding the view model and the given action, and suspends until that
 * flow ends.
 */
package notification.ui

import com.galvara.core.model.tnc.Agreement

internal class ObserveTermAndConditionCoroutine(
    private val viewModel: HomeViewModel,
    private val action: (Agreement) -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val flow = viewModel.getTermAndConditionUseCase.asFlow(Unit)

        val collector = TermAndConditionCollector(
            viewModel,
            action
        )
        flow.collect(collector)
    }
}
