/*
 * Runs the identity view model's token refresh use case, giving each emission to a
 * UserTokenStateCollector until the flow ends.
 */
package app.binding

class UserTokenFlowCollector(
    private val viewModel: UserIdentityViewModel,
) {
    suspend operator fun invoke() {
        return viewModel.refreshIAMBearerTokenUseCase(Unit).collect(UserTokenStateCollector(viewModel))
    }
}
