package app.webapp

class TokenStateCollector(private val viewModel: UserSessionViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshIAMBearerTokenUseCase.execute(Unit)
            .collect(TokenResultCollector(viewModel))
    }
}
