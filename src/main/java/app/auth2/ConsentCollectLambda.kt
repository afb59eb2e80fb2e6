/*
 * Collects the view model's user identity flow into a UserIdentityResultCollector, passing both
 * callbacks.
 */
package app.auth2

internal suspend fun consentCollectLambda(viewModel: RegisterViewModel, updateState:
    (Any?) -> Any?, noOp: () -> Any?) {
  viewModel.getUserIdentityUseCase.asFlow(Unit)
      .collect(
          UserIdentityResultCollector(viewModel, updateState, noOp))
}
