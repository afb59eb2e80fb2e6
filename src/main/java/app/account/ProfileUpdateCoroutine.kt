/*
 * Runs the settings use case with no input and feeds its results to SettingsResultCollector.
 */
package app.account

suspend fun updateProfile(
    viewModel: AccountViewModel
) {
    viewModel.settingsUseCase
        .execute(
            Unit
        )
        .collect(
            SettingsResultCollector(viewModel)
        )
}
