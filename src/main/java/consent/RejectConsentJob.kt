/*
 * Streams the reject use case for one id into a RejectConsentCollector.
 */
package consent

import app.consent.ConsentParams

internal suspend fun rejectConsentJob(
    viewModel: ConsentViewModel,
    notConsentingIds: Int,
) = viewModel.rejectConsentUseCase.asFlow(ConsentParams(notConsentingIds)).collect(RejectConsentCollector(viewModel))
