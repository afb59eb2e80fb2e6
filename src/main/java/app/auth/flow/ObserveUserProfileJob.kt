/*
 * Collects the view model's user-profile flow into a UserProfileCollector until the flow ends.
 */
package app.auth.flow

class ObserveUserProfileJob(val viewModel: SplashViewModel) {

    suspend operator fun invoke() {
        viewModel.getUserProfileUseCase.execute(Unit)
            .collect(UserProfileCollector(viewModel))
    }
}
