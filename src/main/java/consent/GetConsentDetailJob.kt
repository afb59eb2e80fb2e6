/*
 * Streams the detail use case for one consent id into ConsentDetailResultCollector.
 */
package consent

import app.consent.ConsentParams

internal suspend fun getConsentDetailJob(viewModel: ConsentViewModel, consentId: Int) =
    viewModel.getConsentDetailUserUseCase.asFlow(ConsentParams(consentId)).collect(ConsentDetailResultCollector(viewModel, consentId))
