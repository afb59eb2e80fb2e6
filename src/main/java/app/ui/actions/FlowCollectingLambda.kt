/*
 * Collects the view model's bearer-token refresh flow with a TokenRefreshCollector holding the
 * callback.
 */
package app.ui.actions

suspend fun FlowCollectingLambda(
  viewModel: ActivityDetailViewModel2,
  callback: () -> Any?,
) {
  viewModel.refreshIamBearerTokenUseCase(Unit).collect(TokenRefreshCollector(viewModel, callback))
}
