/*
 * Feeds the user profile flow into UserProfileResultCollector, suspending until that flow
 * completes.
 */
package app.auth2

internal suspend fun UserProfileViewModel.collectUserProfile() {
    getUserProfileUseCase
        .asFlow(Unit)
        .collect(UserProfileResultCollector(this))
}
