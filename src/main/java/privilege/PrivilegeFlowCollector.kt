/*
 * Runs the view model's cancel use case with typeId as the consent id and collects its output
 * through a collector that wraps the view model.
 */
package privilege

import app.consent.ConsentParams

class PrivilegeFlowCollector(
        val viewModel: UserPrivilegeViewModel,
        val typeId: Int
) {

    suspend fun collect() {
        val params = ConsentParams(consentId = typeId)
        viewModel.cancelUserProfileUseCase.execute(params).collect(PrescriptionItemViewModel(viewModel))
    }
}
