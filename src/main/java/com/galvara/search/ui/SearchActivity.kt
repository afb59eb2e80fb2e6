/*
 * Hosts the doctor search screen: a search input, a filter button and a navigation host whose page
 * follows the search state, whether recent searches, suggestions, results or a not-found page.
 * Input callbacks write a Keyword into SearchViewModel, and the observers registered in
 * onSetupComplete react to it. Typed text loads suggestions under searchJob, while the search
 * action saves the keyword and runs the search. The filter sheet writes the selection into
 * filterGroupsLiveData and posts filtersChangedEvent, which opens the results. onAction handles
 * view-model events for not-found results, invalid keywords and opening a doctor's profile. Every
 * navigation first checks the current destination, so a repeat does not stack the same page twice.
 */
package com.galvara.search.ui

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.coroutines2.BaseActivity
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.doctor.ui.DoctorActivity
import com.galvara.search.R
import com.galvara.search.databinding.ActivitySearchBinding
import com.galvara.search.model.Keyword
import com.galvara.search.model.Source
import com.galvara.search.model.StatefulFilterGroup
import com.galvara.search.view.SearchInputView
import app.core.NavigationAction
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search.DoctorProfileNavigationEvent
import app.search.InvalidSearchKeywordEvent
import app.search.NoOpSearchFilterHandler
import app.search.SearchFilterBase as SearchActivityAction
import app.search.SearchNotFoundEvent
import app.search.SearchViewModel
import app.search.FilterBottomSheetFragment
import com.galvara.search.model.SelectedFilter
import com.galvara.core.model.Result
import com.galvara.core.model.search.SearchSuggestionResponse
import kotlinx.coroutines.launch
import search.KeywordRequestParam

class SearchActivity : BaseActivity() {

    /**
     * Fragments that use activityViewModel inside this activity get this same instance, so
     * keyword, filters and status are shared with them.
     */
    val viewModel: SearchViewModel by viewModel()

    override fun provideViewModel() = viewModel

    /**
     * Holds the running suggestion load; a new keyword, the search action and
     * NoOpSearchFilterHandler each cancel it, so a late answer cannot open the suggestion page
     * over other content.
     */
    var searchJob: Job? = null

    /**
     * NONE skips locking, so the first read must not race with another thread; createContentView
     * is where it is first inflated.
     */
    val binding: ActivitySearchBinding by lazy(LazyThreadSafetyMode.NONE) { ActivitySearchBinding.inflate(layoutInflater) }
    override fun createContentView(): View = binding.root
    private val doctorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onIntentExtras(extras: Bundle) {
        // A missing or empty extra starts nothing. Otherwise the keyword is set as PRE_DEFINED, so
        // the observer puts it in the input instead of loading suggestions, and it is then
        // searched.
        extras.getString("initial-search-keyword")
            ?.takeIf { it.isNotEmpty() }?.let {
                viewModel.setKeyword(Keyword(it, Source.PRE_DEFINED))
                viewModel.search(it)
            }
    }

    override fun onSetupComplete() {
        // suggestionsLiveData carries both a result count (Int) and suggested keywords (a list);
        // onSearchSuggestions and SearchNotFoundEvent tell them apart by type.
        viewModel.keywordLiveData.observe(this, ::onSearchKeywordChange)
        viewModel.suggestionsLiveData.observe(this, ::onSearchSuggestions)
        viewModel.filtersChangedEvent.observe(this, ::onFiltersChanged)
        viewModel.filterGroupsLiveData.observe(this, ::onFilterGroupsChange)
    }

    /** A changed filter selection is posted here: the current keyword's results show with it. */
    private fun onFiltersChanged(change: Any?) {
        // With no current keyword the change is dropped, so a filter reset after navigating up
        // does not open the results page.
        if (viewModel.currentKeyword.isEmpty()) return
        val navController = findNavController(R.id.fragment_container_view)
        if (navController.currentDestination?.id != R.id.filterFragment) navController.navigate(R.id.filterFragment)
    }

    /** The filter button shows whether any filter is selected. */
    private fun onFilterGroupsChange(filterGroups: Any?) {
        // Null or any non-list value counts as no selection and gives the plain background.
        val selected = (filterGroups as? List<*>).orEmpty()
        binding.filterButton.background = ContextCompat.getDrawable(
            this,
            if (selected.isEmpty()) R.drawable.search_filter_button_bg else R.drawable.search_filter_button_selected_bg,
        )
    }

    /**
     * A search's doctor count: none opens a not-found page, the one with the filters when some are selected;
     * any other count the results. Other values (suggested keywords) are for the suggestion list.
     */
    private fun onSearchSuggestions(suggestions: Any?) {
        // Example: count 5 opens filterFragment; count 0 with no filters opens
        // filterKeywordNotFoundFragment; count 0 with two filters selected opens the expanded
        // page.
        val count = suggestions as? Int ?: return
        val destination = when {
            count != 0 -> R.id.filterFragment
            (viewModel.filterGroupsLiveData.value as? List<*>).isNullOrEmpty() -> R.id.filterKeywordNotFoundFragment
            else -> R.id.filterKeywordNotFoundExpandedFragment
        }
        val navController = findNavController(R.id.fragment_container_view)
        if (navController.currentDestination?.id != destination) navController.navigate(destination)
    }

    /**
     * Typing three characters or more loads the suggestions for them; emptying the focused input shows the
     * recent searches. A keyword picked from a list is written into the input, and the list's own search runs.
     */
    private fun onSearchKeywordChange(keyword: Keyword?) {
        if (keyword == null) return
        // Cancels before anything else, so typing "card" right after "car" drops the load for
        // "car" and keeps only the newest one.
        searchJob?.cancel()
        when (keyword.source) {
            // One or two typed characters only cancel; zero characters open history, but only
            // while the input has focus.
            Source.TYPING -> if (keyword.value.length >= 3) {
                searchJob = lifecycleScope.launch { loadSuggestions(keyword.value) }
            } else if (keyword.value.isEmpty() && binding.searchView.hasFocus()) {
                onSearchCleared(findNavController(R.id.fragment_container_view))
            }
            // A picked keyword loads no suggestions and starts no search here; the caller runs the
            // search itself.
            Source.PRE_DEFINED -> {
                binding.searchView.keyword = keyword.value
                binding.searchView.clearFocus()
                hideKeyboard()
            }
        }
    }

    /** The suggested keywords for [text] go to the suggestion list, which then shows. */
    private suspend fun loadSuggestions(text: String) {
        // Any emission other than a Result.Success whose data is a SearchSuggestionResponse is
        // skipped, so the list and the page change only on a usable answer.
        viewModel.getSearchSuggestionUseCase.asFlow(KeywordRequestParam(text)).collect { result ->
            val response = (result as? Result.Success<*>)?.data as? SearchSuggestionResponse ?: return@collect
            // This list also reaches onSearchSuggestions, which ignores it because it is not an
            // Int.
            viewModel.suggestionsLiveData.value = response.suggestedKeywords
            val navController = findNavController(R.id.fragment_container_view)
            if (navController.currentDestination?.id != R.id.searchSuggestionFragment) navController.navigate(R.id.searchSuggestionFragment)
        }
    }

    override fun onPreObserve() {
        // Looked up once here and captured by the focus and clear handlers below.
        val navController = findNavController(R.id.fragment_container_view)
        binding.imageBack.setOnClickListener {
            onSupportNavigateUp()
        }
        // Argument order is keyword change, search action, focus change, then clear.
        binding.searchView.setListener(
            ::startSearch,
            ::restartSearch,
            { _: View, hasFocus: Boolean -> onSearchFocusChange(navController, hasFocus) },
            { onSearchCleared(navController) },
        )
        binding.appBarLayout.setOnClickListener {
        }
        binding.filterButton.setOnClickListener { openFilters() }
    }

    /** The filter sheet over the configured filters; applying or resetting it changes the selection. */
    private fun openFilters() {
        @Suppress("UNCHECKED_CAST")
        val selected = (viewModel.filterGroupsLiveData.value as? List<SelectedFilter>).orEmpty()
        // Apply hands over the sheet's choice copied into a new ArrayList; reset hands over an
        // empty list, which also puts back the plain filter button background.
        FilterBottomSheetFragment(viewModel.filtersLiveData.value.orEmpty(), selected, { selectFilters(ArrayList(it)) }, { selectFilters(ArrayList()) })
            .show(supportFragmentManager.beginTransaction(), "Search-Filters-Dialog")
    }

    private fun selectFilters(filters: ArrayList<SelectedFilter>) {
        // The value is set at once, while postValue delivers the event later on the main thread,
        // so onFiltersChanged already sees the new selection.
        viewModel.filterGroupsLiveData.value = filters
        viewModel.filtersChangedEvent.postValue(Unit)
    }

    private fun onSearchFocusChange(navController: NavController, hasFocus: Boolean) {
        // Losing focus changes nothing; gaining it opens history unless history is already
        // showing.
        if (!hasFocus) return
        if (navController.currentDestination?.id == R.id.searchHistoryFragment) return
        navController.navigate(R.id.searchHistoryFragment)
    }

    private fun onSearchCleared(navController: NavController) {
        if (navController.currentDestination?.id == R.id.searchHistoryFragment) return
        navController.navigate(R.id.searchHistoryFragment)
    }

    private fun startSearch(text: String) {
        // Only records the keyword; onSearchKeywordChange then chooses between loading suggestions
        // and showing history.
        viewModel.setKeyword(Keyword(text, Source.TYPING))
    }

    /** The search action: the keyword is kept in the recent searches and searched. */
    private fun restartSearch(text: String) {
        // Suggestions still loading would cover the results.
        searchJob?.cancel()
        hideKeyboard()
        binding.searchView.clearFocus()
        // Empty text is not saved to recent searches but is still passed to search.
        if (text.isNotEmpty()) viewModel.saveKeyword(Keyword(text, Source.TYPING))
        viewModel.search(text)
    }

    /**
     * Always reports the up action as handled after running the same logic as the toolbar back.
     */
    override fun onNavigateUp(): Boolean {
        onSupportNavigateUp()
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        val currentDestination = findNavController(R.id.fragment_container_view).currentDestination
        // From history, up closes the activity; from any other page it resets the input and search
        // state and goes back to history.
        if (currentDestination != null && currentDestination.id == R.id.searchHistoryFragment) {
            finish()
        } else {
            hideKeyboard()
            val searchView: SearchInputView = binding.searchView
            searchView.keyword = ""
            searchView.clearFocus()
            val searchViewModel = viewModel
            // Clears keyword, status and the filter change together; the status change also refreshes the
            // result list.
            searchViewModel.currentKeyword = ""
            searchViewModel.searchStatusLiveData.value = ""
            // currentKeyword is already empty here, so onFiltersChanged returns early when this
            // value is delivered.
            searchViewModel.filtersChangedEvent.value = null
            if (!binding.searchView.hasFocus()) {
                val navController = findNavController(R.id.fragment_container_view)
                if (navController.currentDestination?.id != R.id.searchHistoryFragment) {
                    navController.navigate(R.id.searchHistoryFragment)
                }
            }
        }
        return true
    }

    override fun onAction(action: NavigationAction) {
        if (action is SearchActivityAction) {
            when (action) {
                is NoOpSearchFilterHandler -> {
                    hideKeyboard()
                    searchJob?.cancel()
                    val navController = findNavController(R.id.fragment_container_view)
                    if (navController.currentDestination?.id == R.id.filterFragment) return
                    navController.navigate(R.id.filterFragment)
                }

                is InvalidSearchKeywordEvent -> displayErrorMessageDialog(
                    title = getString(R.string.error_title_malay_vowel),
                    message = getString(R.string.error_message_malay_vowel, action.keyword),
                    positiveButtonText = getString(R.string.button_ok_text)
                )

                is SearchNotFoundEvent -> {
                    // If the value is the Int count rather than a list, it counts as no
                    // suggestions and the plain not-found page opens.
                    val suggestions = (viewModel.suggestionsLiveData.value as? List<*>).orEmpty()
                    val navController = findNavController(R.id.fragment_container_view)
                    if (suggestions.isEmpty()) {
                        if (navController.currentDestination?.id == R.id.filterKeywordNotFoundFragment) return
                        navController.navigate(R.id.filterKeywordNotFoundFragment)
                    } else {
                        if (navController.currentDestination?.id == R.id.filterKeywordNotFoundExpandedFragment) return
                        navController.navigate(R.id.filterKeywordNotFoundExpandedFragment)
                    }
                }

                is DoctorProfileNavigationEvent -> {
                    // Opens the profile with the doctor id and the SCHEDULE appointment type,
                    // passed by its ordinal under the enum's class name.
                    doctorLauncher.launch(
                        Intent(this, DoctorActivity::class.java).putExtra(
                            "extra-doctor-id",
                            action.doctorId
                        ).putExtra(AppointmentType::class.java.name, AppointmentType.SCHEDULE.ordinal)
                    )
                }

                else -> Unit
            }
        }
    }
}
