/*
 * Collects the view model's auth-token use-case flow, handing its values to a
 * UserIdentityCollector built on the same view model.
 */
package activity.detail.ui

import kotlinx.coroutines.CoroutineScope

class UserIdentityCollector2(
    private val viewModel: ConsultationLaunchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getUserIdentityUseCase.asFlow(Unit).collect(UserIdentityCollector(viewModel))
    }
}
