/*
 * Applies each shortcut-menu result to the view model. A success with non-null data posts its home
 * menus, and a failure is only logged. Any other result changes nothing.
 */
package app.doctor.appointment

import com.galvara.core.configuration.model.Menus
import com.galvara.core.model.Result
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class ShortcutMenusCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<Result<Menus>> {
    override suspend fun emit(value: Result<Menus>) {
        if (value.isSuccess) {
            (value as Result.Success<Menus>).data?.also {
                // The check skips posting when the list equals the current value. The value read
                // here does not yet reflect a postValue still pending.
                if (it.home != viewModel.quickActionsLiveData.value) {
                    viewModel.quickActionsLiveData.postValue(it.home)
                }
            }
        }

        // On failure the LiveData is left untouched, so the screen keeps its last shortcuts.
        if (value.isFailure) {
            Logger.instance.error(
                throwable = (value as Result.Error).exception,
                message = "Failed to load quick actions; keeping the shown shortcuts"
            )
        }

    }
}
