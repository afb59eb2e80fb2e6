package app.search.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import livedata.SingleLiveEvent
import com.galvara.search.model.SearchSuggestionItemUI
import app.search.domain.AddRecentSearchParams
import app.search.domain.PopularSearchRepository
import app.search.domain.SearchFilterRepository
import app.search.domain.SearchHistoryRepository
import app.search.domain.SearchResetModel
import com.galvara.core.configuration.model.Filter
import com.galvara.core.configuration.model.getWithLocale
import com.galvara.core.model.analytics.SearchDoctorEvent
import com.galvara.search.model.FilterGroup
import com.galvara.search.model.FilterMember
import com.galvara.search.model.Keyword
import com.galvara.search.model.SelectedFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Default page size for Paging Library
 *
 * @property defaultPageSize -> Default page size to retrieve data.
 */

private const val defaultPageSize = 20

/**
 * SearchViewModel handles search logic, the user interaction with
 * search and search suggestion activities.
 *
 * @property getSearchSuggestionUseCase -> Retrieve search suggestions.
 * @param getSearchFiltersUseCase -> Retrieve search filters.
 * @property addRecentSearchUseCase -> Add recent search.
 * @property searchDoctorPageUseCase -> Search for doctors.
 * @property locale -> Locale used for filter labels.
 */
class SearchViewModel(
        val getSearchSuggestionUseCase: SearchHistoryRepository,
        getSearchFiltersUseCase: SearchResetModel,
        private val addRecentSearchUseCase: PopularSearchRepository,
        private val searchDoctorPageUseCase: SearchFilterRepository,
        private val locale: Locale,
) : BaseViewModel() {
    /*
        <--------------------- SEARCH ACTIVITY PRESENTATION STATE --------------------->
     */
    val keywordLiveData = MutableLiveData<Keyword>()
    val filterGroupsLiveData = MutableLiveData<List<FilterGroup>>()
    val selectedFiltersLiveData = MediatorLiveData<ArrayList<SelectedFilter>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Any>()
    val emptyLiveData = MutableLiveData<Boolean>()
    val suggestionsLiveData = MutableLiveData<List<SearchSuggestionItemUI>>()
    /**
     * SingleLiveEvent, so each posted Unit reaches observers once.
     */
    val debouncer = SingleLiveEvent<Unit>()

    /**
     * The latest searched keyword.
     */
    var currentKeyword: String = ""

    /**
     * Paging Flow to retrieve data from Data Sources.
     */
    var pagingFlow: Flow<PagingData<SearchDoctorItem>>? = null

    init {
        // Runs synchronously on construction; on failure filterGroupsLiveData is left without a
        // value.
        val result = getSearchFiltersUseCase.getFilters()
        when {
            result.isSuccess -> {
                // Labels are resolved once for the locale given at construction and not updated
                // afterwards.
                val filterGroups = (result.data as List<Filter>).map {
                    FilterGroup(
                            label = it.label.getWithLocale(locale),
                            fieldName = it.field,
                            options = it.options.map { option ->
                                FilterMember(
                                        label = option.label.getWithLocale(locale),
                                        operator = option.operator,
                                        value = option.value
                                )
                            }
                    )
                }

                // postValue delivers on the main thread later, not during construction.
                filterGroupsLiveData.postValue(filterGroups)
            }
        }
    }

    /**
     * Retrieve doctor list from the [keyword].
     *
     * @param keyword -> Search keyword from the user input.
     */
    fun search(keyword: String) {
        // An empty keyword skips clearing, history, paging and analytics.
        if (keyword.isEmpty()) return

        // The previous selection is cleared before results for the new keyword arrive.
        sendAction(DoctorSearchResultEvent.ClearSelection)

        // The recent-search write runs in its own coroutine; paging is set up without waiting for
        // it.
        viewModelScope.launch {
            addRecentSearchUseCase
                    .execute(
                    AddRecentSearchParams(keyword)
            ).collect(RecentSearchCollector)
        }

        // Each search replaces pagingFlow; collectors of the old flow keep showing the old search.
        currentKeyword = keyword
        // The first load is 20 items instead of Paging's default of three pages (60). The keyword
        // is fixed for this Pager, but filters are read each time a new paging source is made, so
        // a refresh uses the current filters.
        pagingFlow = Pager(
                config = PagingConfig(
                        pageSize = defaultPageSize,
                        initialLoadSize = defaultPageSize
                ),
                pagingSourceFactory = {
                    SearchDoctorPagingSource(
                            keyword = keyword,
                            filters = selectedFiltersLiveData.value,
                            useCase = searchDoctorPageUseCase
                    )
                }
        ).flow

        // Logged for every non-empty search, repeats included.
        val searchDoctorEvent = SearchDoctorEvent(SearchDoctorEvent.Parameter(keyword))
        (analyticsService as AnalyticsTracker).logEvent(
                searchDoctorEvent.name,
                searchDoctorEvent.parameter.toBundle()
        )
    }

    /**
     * Publish the selected keyword to update the latest keyword of this ViewModel
     *
     * @param keyword -> The keyword to be selected.
     */
    fun selectKeyword(keyword: Keyword) {
        // Compares only the value: picking suggestion "abc" after typing "abc" posts nothing,
        // whatever the source.
        if (keyword.value != keywordLiveData.value?.value) {
            keywordLiveData.postValue(keyword)
        }
    }


}
