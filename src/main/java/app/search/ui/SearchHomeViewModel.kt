/*
 * Prepares the search home screen's data at construction. Category groups with locale-chosen texts
 * go to categoryGroups, and on success the popular-search flow is collected in viewModelScope into
 * a collector given this view model. Unlike the categories view model, it also exposes isLoading,
 * which is set true just before collection starts.
 */
package app.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.usecase.GetPopularSearchListUseCase
import app.usecase.GetSearchCategoriesUseCase
import com.galvara.core.configuration.model.SearchByCategoryConfiguration
import com.galvara.core.model.Icon
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.CategorySearchItemUI
import kotlinx.coroutines.launch
import java.util.Locale

class SearchHomeViewModel(
    val locale: Locale,
    getSearchCategoriesUseCase: GetSearchCategoriesUseCase,
    val popularSearchListUseCase: GetPopularSearchListUseCase
) :
    BaseViewModel() {

    val popularKeywords = MutableLiveData<Any>()
    val categoryGroups = MutableLiveData<List<CategorySearchGroupUI>>()
    /**
     * Starts false and is set true only inside the launched coroutine.
     */
    val isLoading = MutableLiveData(false)

    init {
        // Runs synchronously in the constructor. If the use case fails, no groups are posted and
        // isLoading stays false.
        getSearchCategoriesUseCase().let { result ->
            if (result.isSuccess) {
                // Texts in the current locale, else the first one given, else empty
                (result.data as Array<SearchByCategoryConfiguration>).map { group ->
                    CategorySearchGroupUI(
                        group.label.find { Locale(it.locale) == locale }?.value
                            ?: group.label.firstOrNull()?.value ?: "",
                        group.items.map { item ->
                            CategorySearchItemUI(
                                Icon.IconUrl(item.icon),
                                item.keyword.find { Locale(it.locale) == locale }?.value
                                    ?: item.keyword.firstOrNull()?.value ?: ""
                            )
                        }
                    )
                }.let(categoryGroups::postValue)
                viewModelScope.launch {
                    // Setting value directly is allowed here because viewModelScope runs on the
                    // main thread. The groups use postValue because they are posted from the
                    // constructor's thread.
                    isLoading.value = true
                    popularSearchListUseCase.asFlow(Unit).collect(SearchHomePopularCollector(this@SearchHomeViewModel))
                }
            }
        }
    }

}
