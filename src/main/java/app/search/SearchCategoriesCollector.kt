/*
 * Receives category configuration results for the not-found screen and posts them, converted to
 * groups in the view model's locale, to its category LiveData.
 */
package app.search

import com.galvara.core.configuration.model.SearchByCategoryConfiguration
import com.galvara.core.model.Result
import com.galvara.search.model.toCategorySearchGroups
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class SearchCategoriesCollector(private val viewModel: SearchNotFoundViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value.isSuccess) {
            val data = (value as Result.Success<*>).data as List<SearchByCategoryConfiguration>?
            if (data != null) {
                val groups = data.toCategorySearchGroups(
                    viewModel.locale,
                )
                // Equal lists are not posted again, so observers are not redrawn for repeated
                // emissions; postValue also lets emit run off the main thread.
                if (groups != viewModel.categoryGroups.value) {
                    viewModel.categoryGroups.postValue(groups)
                }
            }
        }
        if (value.isFailure) {
            Logger.error((value as Result.Error).exception, "Failed to load search categories; keeping the shown ones")
        }
    }
}
