/*
 * Synchronously returns the configured search filters wrapped in Success, unless the repository's
 * configuration manager has the new doctor app flag enabled.
 */
package search

import app.core.mapper.ResultCall
import app.search3.DoctorSearchRepository
import com.galvara.core.configuration.model.Filter
import result.Result2
import result.Success

class GetSearchFiltersUseCase(
  private val searchRepository: DoctorSearchRepository,
) : ResultCall<List<Filter>>() {

  override fun fetchResult(): Result2<List<Filter>> {
    // When the flag is set, an empty list is returned and the filter configuration is never read.
    if (searchRepository.configurationManager.isEnableNewDoctorApp) {
      return Success(emptyList())
    }
    val filters =
      searchRepository.searchConfigurationDataSource.configurationManager.searchFiltersConfiguration
    return Success(filters)
  }
}
