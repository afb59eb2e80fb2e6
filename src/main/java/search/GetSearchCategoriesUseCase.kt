/*
 * Synchronously reads the search category configurations from the configuration manager behind the
 * repository's search configuration data source, and wraps the array in Success without further
 * checks.
 */
package search

import app.core.mapper.ResultCall
import app.search3.DoctorSearchRepository
import com.galvara.core.configuration.model.SearchByCategoryConfiguration
import result.Result2
import result.Success

class GetSearchCategoriesUseCase(
  private val searchRepository: DoctorSearchRepository,
) : ResultCall<Array<SearchByCategoryConfiguration>>() {

  override fun fetchResult(): Result2<Array<SearchByCategoryConfiguration>> {
    val categories =
      searchRepository.searchConfigurationDataSource.configurationManager.searchCategories
    return Success(categories)
  }
}
