/*
 * Streams the accept use case for one container id into an AcceptConsentCollector.
 */
package consent

import app.consent.ConsentParams

internal suspend fun acceptConsentJob(
    viewModel: ConsentViewModel,
    processingContainerId: Int,
) = viewModel.acceptConsentUseCase.asFlow(ConsentParams(processingContainerId)).collect(AcceptConsentCollector(viewModel))
