/*
 * Runs as a coroutine body that subscribes to the user identity flow and hands every emission to
 * UserIdentityCollector.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope

class AwaitAndCollectJob(
    private val viewModel: NavigationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getUserIdentityUseCase.asFlow(Unit)
            .collect(UserIdentityCollector(viewModel))
    }
}
