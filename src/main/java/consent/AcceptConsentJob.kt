package consent

import usecase.AcceptConsentParams

/**
 * Suspends until the accept flow completes; each result goes to AcceptConsentCollector.
 */
internal suspend fun acceptConsentJob(
    viewModel: ConsentViewModel,
    processingContainerId: Int,
) = viewModel.acceptConsentUseCase(AcceptConsentParams(processingContainerId)).collect(AcceptConsentCollector(viewModel))
