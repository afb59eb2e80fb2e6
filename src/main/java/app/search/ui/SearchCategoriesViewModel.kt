/*
 * Builds the category groups and popular keywords for a search screen when it is constructed. The
 * init block calls the categories use case once and maps each configured group and item to UI
 * models with locale-matched texts. It posts the list to categoryGroups, and only on success
 * starts collecting the popular-search flow into a collector that is handed this view model.
 */
package app.search.ui

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.usecase.GetPopularSearchListUseCase
import app.usecase.GetSearchCategoriesUseCase
import com.galvara.core.configuration.model.SearchByCategoryConfiguration
import com.galvara.core.model.Icon
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.CategorySearchItemUI
import java.util.Locale

/**
 * getSearchCategoriesUseCase is a plain constructor parameter, not a property, so only init can
 * reach it.
 */
class SearchCategoriesViewModel(
    val locale: Locale,
    getSearchCategoriesUseCase: GetSearchCategoriesUseCase,
    val popularSearchListUseCase: GetPopularSearchListUseCase
) :
    BaseViewModel() {

    val popularKeywords = MutableLiveData<Any>()
    val categoryGroups = MutableLiveData<List<CategorySearchGroupUI>>()

    init {
        // On failure nothing is posted and the popular flow is never collected. Matching uses
        // Locale equality, so with labels for "de" and "en", a current Locale("en", "US") matches
        // neither and "de", the first, is used.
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
                launchWithEmptyMessage {
                    popularSearchListUseCase.asFlow(Unit).collect(
                        SearchCategoriesPopularCollector(this@SearchCategoriesViewModel)
                    )
                }
            }
        }
    }

}
