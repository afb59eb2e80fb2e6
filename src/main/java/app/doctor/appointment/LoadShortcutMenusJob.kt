/*
 * Suspends while the shortcut-menu flow is collected into the view model's quick-actions LiveData.
 */
package app.doctor.appointment

internal class LoadShortcutMenusJob(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.getShortcutMenusUseCase.asFlow(Unit)
            .collect(ShortcutMenusCollector(viewModel))
    }
}
