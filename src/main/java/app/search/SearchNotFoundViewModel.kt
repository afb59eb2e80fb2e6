/*
 * Sets up category groups and popular searches for the not-found screen, with the new-back-office
 * flag choosing the source. The legacy path asks a use case synchronously and requests popular
 * searches only after it succeeds. The newer path shows cached or default categories immediately
 * and keeps them updated from a flow through SearchCategoriesCollector, while collecting popular
 * searches at the same time. Popular search results go to FilterResultObserver through
 * launchWithMessage rather than viewModelScope.launch.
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

class SearchNotFoundViewModel(
    val locale: Locale,
    getSearchCategoriesUseCase: GetSearchCategoriesUseCase,
    private val getPopularSearchListUseCase: GetRecentSearchesUseCase,
    private val configurationManager: ConfigurationManager,
    private val getAppSearchCategoriesUseCase: CategoriesUseCase,
) : BaseViewModel() {
    @JvmField val pendingGroups = MutableLiveData<List<CategorySearchGroupUI>>()
    val categoryGroups = MutableLiveData<List<CategorySearchGroupUI>>()

    init {
        if (!configurationManager.isEnableNewBackOffice) {
            // The result's data must be an array of category configurations; otherwise the cast
            // below fails.
            val status = getSearchCategoriesUseCase()
            if (status.isSuccess) {
                categoryGroups.postValue(
                    (status.data as Array<SearchByCategoryConfiguration>).asList()
                        .toCategorySearchGroups(locale)
                )

                launchWithMessage {
                    getPopularSearchListUseCase.asFlow(Unit).collect(FilterResultObserver(this@SearchNotFoundViewModel))
                }
            }
        } else {
            // Categories already loaded by the app, if any
            val initial = getAppSearchCategoriesUseCase.repository.cache.value as List<SearchByCategoryConfiguration>?
            categoryGroups.value = (initial ?: configurationManager.defaultSearchCategories)
                .toCategorySearchGroups(locale)

            // Runs in its own coroutine, so the category flow and the popular-search flow are
            // collected independently.
            viewModelScope.launch {
                getAppSearchCategoriesUseCase.asFlow(Unit).collect(SearchCategoriesCollector(this@SearchNotFoundViewModel))
            }

            launchWithMessage {
                getPopularSearchListUseCase.asFlow(Unit).collect(FilterResultObserver(this@SearchNotFoundViewModel))
            }
        }
    }
}
