package app.auth2

/**
 * Suspends until the identity results end, handing each one to UserIdentityResultCollector.
 */
internal suspend fun consentCollectLambda(viewModel: RegisterViewModel, updateState:
    (RegisterState) -> RegisterState, noOp: () -> Unit) {
  viewModel.getUserIdentityUseCase(Unit)
      .collect(
          UserIdentityResultCollector(viewModel, updateState, noOp))
}
