/*
 * Receives each menu result from the use-case flow. A success whose categories differ from the
 * view model's is stored and posted as rebuilt sections. A failure is only logged, so the sections
 * already shown stay.
 */
package app.shortcuts

import timber.log.Timber
import com.galvara.core.configuration.model.Menus
import com.galvara.core.model.Result
import kotlinx.coroutines.flow.FlowCollector

class MenuCollector(
    private val viewModel: ShortcutViewModel
) : FlowCollector<Result<Menus>> {
    override suspend fun emit(result: Result<Menus>) {
        if (result.isSuccess) {
            val menus = (result as Result.Success<*>).data as Menus?
            menus?.let {
                // The equality check skips reposting an unchanged list, so observers are not
                // rebuilt for nothing.
                if (it.all != viewModel.categories) {
                    viewModel.categories = it.all
                    val categories = viewModel.buildCategories(it.all)
                    viewModel.menusLiveData.postValue(categories)
                }
            }
        }
        if (result.isFailure) {
            val exception = (result as Result.Error).exception
            Timber.e(exception, "Failed to load quick actions; keeping the shown categories")
        }
    }
}
