package consent

import usecase.RejectConsentParams

/**
 * Only one Int id is sent; this suspends until the reject flow ends.
 */
internal suspend fun rejectConsentJob(
    viewModel: ConsentViewModel,
    notConsentingIds: Int,
) = viewModel.rejectConsentUseCase(RejectConsentParams(notConsentingIds)).collect(RejectConsentCollector(viewModel))
