/*
 * Collects the terms-and-conditions flow, handing results and the callback to
 * TermAndConditionResultHandler, and suspends until the flow ends.
 */
package app.home

import com.galvara.core.model.tnc.Agreement

class FetchTermsJob(private val viewModel: MeetDoctorViewModel, private val callback: (Agreement) -> Unit) {
    suspend operator fun invoke() {
        viewModel.getTermAndConditionUseCase.asFlow(Unit).collect(TermAndConditionResultHandler(viewModel, callback))
    }
}
