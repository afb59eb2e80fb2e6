/*
 * Prepares the search home screen's category groups, loading flag and popular searches, with the
 * configuration flag choosing the source. Without the new back office, the categories come from a
 * synchronous use case call, and popular searches load only if that call succeeds. With it, cached
 * or default categories show at once, a flow keeps them current, and popular searches load
 * alongside. Flow results are handed to SearchCategoryGroupsCollector and SearchResultObserver
 * together with this view model.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines2.BaseViewModel
import app.search2.CategoriesUseCase
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.SearchByCategoryConfiguration
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.toCategorySearchGroups
import kotlinx.coroutines.launch
import search.GetRecentSearchesUseCase
import search.GetSearchCategoriesUseCase
import java.util.Locale

class SearchHomeViewModel(
    val locale: Locale,
    getSearchCategoriesUseCase: GetSearchCategoriesUseCase,
    private val getPopularSearchListUseCase: GetRecentSearchesUseCase,
    private val configurationManager: ConfigurationManager,
    private val getAppSearchCategoriesUseCase: CategoriesUseCase,
) : BaseViewModel() {
    @JvmField val pendingGroups = MutableLiveData<List<CategorySearchGroupUI>>()
    val categoryGroups = MutableLiveData<List<CategorySearchGroupUI>>()
    @JvmField val loading = MutableLiveData(false)

    init {
        if (!configurationManager.isEnableNewBackOffice) {
            val status = getSearchCategoriesUseCase()
            // On failure nothing is posted and popular searches are never requested, so
            // categoryGroups keeps no value.
            if (status.isSuccess) {
                categoryGroups.postValue(
                    (status.data as Array<SearchByCategoryConfiguration>).asList()
                        .toCategorySearchGroups(locale)
                )

                viewModelScope.launch {
                    // Set on the main dispatcher before collection starts; nothing in this class
                    // resets it.
                    loading.value = true
                    getPopularSearchListUseCase.asFlow(Unit).collect(SearchResultObserver(this@SearchHomeViewModel))
                }
            }
        } else {
            // Categories already loaded by the app, if any
            val initial = getAppSearchCategoriesUseCase.repository.cache.value as List<SearchByCategoryConfiguration>?
            categoryGroups.value = (initial ?: configurationManager.defaultSearchCategories)
                .toCategorySearchGroups(locale)

            // The initial groups were assigned directly rather than posted, so they can be read
            // before this collector's first emission.
            viewModelScope.launch {
                getAppSearchCategoriesUseCase.asFlow(Unit).collect(SearchCategoryGroupsCollector(this@SearchHomeViewModel))
            }

            viewModelScope.launch {
                loading.value = true
                getPopularSearchListUseCase.asFlow(Unit).collect(SearchResultObserver(this@SearchHomeViewModel))
            }
        }
    }
}
