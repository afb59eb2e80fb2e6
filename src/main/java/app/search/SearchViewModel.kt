/*
 * Holds the search screen's state: filter groups, keyword, suggestions, status and errors. Filters
 * are loaded once at construction, either from one use-case call or, when isEnableNewBackOffice is
 * set, from a defaults-seeded flow that keeps them in sync. search() runs a suggestion query,
 * builds a fresh paged result flow and logs an analytics event. Each paging source reports counts
 * and failures back into the same LiveData fields, and the retry of a retryable failure calls
 * search() again.
 */
package app.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.analytics.AnalyticsTracker
import app.loader.DoctorSearchPagingSource
import app.coroutines2.DisplayRetryableError
import com.galvara.core.model.search.exception.SearchException
import com.galvara.search.model.SearchDoctorUI
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import app.search2.FiltersUseCase
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.Filter
import com.galvara.core.configuration.model.getWithLocale
import com.galvara.core.model.Result
import com.galvara.core.model.analytics.SearchDoctorEvent
import com.galvara.search.model.FilterGroup
import com.galvara.search.model.FilterMember
import com.galvara.search.model.Keyword
import com.galvara.search.model.SelectedFilter
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import search.GetSearchFiltersUseCase
import search.GetSearchSuggestionsUseCase
import search.InsertSearchHistoryUseCase
import search.KeywordParam
import search.KeywordRequestParam
import search.SearchProductsUseCase

class SearchViewModel(
    val getSearchSuggestionUseCase: GetSearchSuggestionsUseCase,
    getSearchFiltersUseCase: GetSearchFiltersUseCase,
    private val addRecentSearchUseCase: InsertSearchHistoryUseCase,
    val searchDoctorPageUseCase: SearchProductsUseCase,
    private val locale: Locale,
    private val configurationManager: ConfigurationManager,
    val getAppSearchFiltersUseCase:FiltersUseCase

) : BaseViewModel() {

    val keywordLiveData =
        MutableLiveData<Keyword>()
    val filtersLiveData = MutableLiveData<List<FilterGroup>>()
    /**
     * newPagingSource reads this as the selected filters; a value that is not a List counts as no
     * selection.
     */
    val filterGroupsLiveData = MediatorLiveData<Any?>()
    /**
     * Receives both suggestion data and, from each paging source, the result count.
     */
    val suggestionsLiveData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Set by the paging source's status callback and, on a search with no results, to the keyword
     * itself.
     */
    val searchStatusLiveData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Gets the Result.Error itself on failure and true while a suggestion query is in progress.
     */
    val errorLiveData: MutableLiveData<Any?> = MutableLiveData()
    val filtersChangedEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

    var currentKeyword: String = ""
    /**
     * Null until the first non-empty search; each search replaces it with a new flow.
     */
    var searchResults: Flow<PagingData<SearchDoctorUI>>? = null

    init {
        if(!configurationManager.isEnableNewBackOffice)
        {
            // Called synchronously. Only a successful result that also reports isSuccess fills the
            // filters; anything else leaves them unset.
            when (val result = getSearchFiltersUseCase()) {
                is Result.Success -> {
                    if (result.isSuccess) {
                        val list = toFilterGroups(result.data)
                        filtersLiveData.postValue(list)
                    }
                }
                else -> {

                }
            }
        }
        else {

            val searchStateFlow = getAppSearchFiltersUseCase.searchFilterChangedFlow

            // The flow's current value, or the configured defaults when that is null, is set at
            // once, so filters exist before the coroutine runs.
            searchStateFlow.value?.let {
            filtersLiveData.value = toFilterGroups(it)} ?:
            run {

                val list = toFilterGroups(configurationManager.defaultSearchFilters)
                filtersLiveData.value = list
            }


            viewModelScope.launch {
                // The use case runs first. Later non-null emissions replace the filters, and null
                // ones are skipped.
                getAppSearchFiltersUseCase(Unit)

                searchStateFlow.collect { it: List<Filter>? ->
                    it?.let {
                        filtersLiveData.postValue(toFilterGroups(it))
                    }
                }
            }
        }
    }

    fun search(keyword: String) {
        // Only the empty string returns early. A blank keyword continues: trimming turns it into
        // an empty suggestion query, while paging gets it untrimmed.
        if (keyword.isEmpty()) {
            return
        }
        dispatchAction(NoOpSearchFilterHandler.INSTANCE)
        viewModelScope.launch {
            getSearchSuggestionUseCase.asFlow(
                KeywordRequestParam(
                    keyword.trim(),
                )
            )
                .collect {
                    when (it) {
                        is Result.Error -> {
                            errorLiveData.postValue(it)
                        }
                        is Result.Progress -> {
                            errorLiveData.postValue(true)
                        }
                        is Result.Success -> {
                            suggestionsLiveData.postValue(it.data)

                        }
                    }

                }
        }
        currentKeyword = keyword
        // The factory builds a new source for each load generation, with the keyword captured
        // here. Pages, the initial load and the prefetch distance are each 20 items.
        searchResults = Pager(
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 20,
                initialLoadSize = 20
            ),
            pagingSourceFactory = { newPagingSource(keyword) }
        ).flow
        val parameter = SearchDoctorEvent.Parameter(keyword)
        // The repository returned must be an AnalyticsTracker; the event carries the untrimmed
        // keyword.
        val tracker = getAccountRepository() as AnalyticsTracker
        val event = SearchDoctorEvent(parameter)
        tracker.firebaseAnalytics.logEvent(event.name, event.parameter.toBundle())
    }

    /**
     * A new paging source for [keyword] over the selected filters; the result count sets the
     * search status and the suggestions, and a failed search is reported as the search screen shows it.
     */
    private fun newPagingSource(keyword: String): DoctorSearchPagingSource {
        // A missing selection becomes an empty list; otherwise the live list is passed, not a copy.
        @Suppress("UNCHECKED_CAST")
        val selectedFilters = (filterGroupsLiveData.value as? List<SelectedFilter>).orEmpty()
        return DoctorSearchPagingSource(searchDoctorPageUseCase, keyword, selectedFilters, { searchStatus, count ->
            // LiveData value setters must run on the main thread. The same status again is no change
            // (the result list reloads on a change).
            if (searchStatusLiveData.value != searchStatus) searchStatusLiveData.value = searchStatus
            // Overwrites whatever suggestion data is current with this count.
            suggestionsLiveData.value = count
        }) { throwable ->
            // SearchException subtypes other than invalid input or no result dispatch nothing. Any
            // other exception shows a retryable error whose retry reruns the query. A refused keyword
            // leaves the status as it is, and a keyword without doctors sets it only when it changes:
            // a status change reloads the result list, which would run the failed search again.
            if (throwable is SearchException) {
                when (throwable) {
                    is SearchException.SearchInvalidInput -> {
                        dispatchAction(InvalidSearchKeywordEvent(throwable.keyword))
                    }
                    is SearchException.SearchNoResult -> {
                        if (searchStatusLiveData.value != keyword) searchStatusLiveData.value = keyword
                        dispatchAction(SearchNotFoundEvent(throwable.keyword))
                    }
                    else -> Unit
                }
            } else {
                dispatchAction(DisplayRetryableError(message = throwable.message ?: "", callback = { search(keyword) }))
            }
        }
    }

    /**
     * Maps each Filter to a FilterGroup in order, resolving its label and every option's label for
     * the view model's locale. Options keep their operator and value, and an empty list gives no
     * groups.
     */
    private fun toFilterGroups(filters: List<Filter>) =
        filters.map {
            FilterGroup(
                it.label.getWithLocale(locale),
                it.field,
                it.options.map { option ->
                    FilterMember(
                        option.label.getWithLocale(locale),
                        option.operator,
                        option.value,
                    )
                }
            )
        }

    /** Saves [keyword] to the recent-search history. */
    fun saveKeyword(keyword: Keyword) {
        // The use case's result is not read, so nothing is posted on success or failure.
        viewModelScope.launch { addRecentSearchUseCase(KeywordParam(keyword.value)) }
    }

    fun setKeyword(keyword: Keyword) {
        // Posts only when the keyword's value differs from the current one. The check reads the
        // current value, not a post that is still pending.
        if (keyword.value != keywordLiveData.value?.value)
            keywordLiveData.postValue(keyword)

    }
}
