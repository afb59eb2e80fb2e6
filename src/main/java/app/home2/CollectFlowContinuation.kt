/*
 * Collects the token refresh use case's flow into a SessionCollector holding action.
 */
package app.home2

suspend fun NavigationViewModel.collectFlow(action: () -> Unit): Unit =
        refreshIAMBearerTokenUseCase.asFlow(Unit).collect(SessionCollector(this, action))
