/*
 * Receives category configuration results for the home search screen, turns each successful
 * non-null list into groups in the view model's locale, and posts them to its category LiveData.
 */
package app.search

import com.galvara.core.configuration.model.SearchByCategoryConfiguration
import com.galvara.core.model.Result
import com.galvara.search.model.toCategorySearchGroups
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class SearchCategoryGroupsCollector(private val viewModel: SearchHomeViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value.isSuccess) {
            val data = (value as Result.Success<*>).data as List<SearchByCategoryConfiguration>?
            if (data != null) {
                val groups = data.toCategorySearchGroups(
                    viewModel.locale,
                )
                // Skipping equal lists avoids redundant observer updates; the check reads value,
                // so it may miss a post that is still pending.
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
