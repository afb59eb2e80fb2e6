package consent

import usecase.GetConsentDetailParams

/**
 * The same consentId goes to the collector so a failed load can be retried.
 */
internal suspend fun getConsentDetailJob(viewModel: ConsentViewModel, consentId: Int) =
    viewModel.getConsentDetailUserUseCase(GetConsentDetailParams(consentId)).collect(ConsentDetailResultCollector(viewModel, consentId))
