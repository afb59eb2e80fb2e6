/*
 * Same pattern as the privacy-policy job: a suspend function object that collects the
 * terms-and-conditions flow into AgreementStatusCollector, which receives the view model and the
 * success callback.
 */
package app.doctor.appointment

import com.galvara.core.model.Result
import com.galvara.core.model.tnc.Agreement

internal class CollectTermAndConditionJob(
    private val viewModel: HomeViewModel,
    private val onSuccess: (Agreement) -> Unit
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.getTermAndConditionUseCase.asFlow(Unit).collect(
            AgreementStatusCollector(viewModel, onSuccess)
        )
    }
}
