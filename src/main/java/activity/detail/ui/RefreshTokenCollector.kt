/*
 * Collects the view model's session-clearing use-case flow, passing each value to a
 * RefreshTokenResultCollector along with the configuration provider.
 */
package activity.detail.ui

import com.galvara.core.configuration.ConfigurationManager

class RefreshTokenCollector(
    private val viewModel: ConsultationLaunchViewModel,
    private val provider: () -> ConfigurationManager
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.refreshIAMBearerTokenUseCase.asFlow(Unit).collect(RefreshTokenResultCollector(viewModel, provider))
    }
}
