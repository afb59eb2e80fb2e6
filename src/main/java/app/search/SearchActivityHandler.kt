/*
 * Dispatches search-screen callbacks by functionId. Depending on the id, it moves the nested
 * navigation host between destinations or pushes keyword and filter changes into the activity's
 * view model. Each navigation first checks the current destination, so a repeated callback does
 * not stack the same screen twice. Id 5 owns the activity's single search job: it cancels any
 * running job before deciding whether the typed text starts a new one. Arguments are cast
 * unchecked to the type each id expects.
 */
package app.search

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.galvara.search.model.Keyword
import com.galvara.search.model.SelectedFilter
import com.galvara.search.model.Source
import com.galvara.search.ui.SearchActivity
import kotlinx.coroutines.launch

class SearchActivityHandler(
    private val activity: SearchActivity,
    private val functionId: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (functionId) {
            0 -> {
                // A null number is ignored. Zero chooses between two destinations depending on
                // whether any filter is set, with a missing filter value counting as none. Any
                // nonzero number goes to the destination that id 1 also uses.
                val num = (arg) as Int?
                if (num != null) {
                    val findNavController = activity.findNavController(2131363108)
                    val filterGroups = activity.viewModel.filterGroupsLiveData.value.orEmpty()
                    if (num.toInt() == 0 && filterGroups.isEmpty()) {
                        val currentDestination = findNavController.currentDestination
                        if (currentDestination == null || currentDestination.id != 2131363415) {
                            findNavController.navigate(2131363415)
                        }
                    } else if (num.toInt() == 0) {
                        val currentDestination = findNavController.currentDestination
                        if (currentDestination == null || currentDestination.id != 2131363416) {
                            findNavController.navigate(2131363416)
                        }
                    } else {
                        val currentDestination = findNavController.currentDestination
                        if (currentDestination == null || currentDestination.id != 2131362455) {
                            findNavController.navigate(2131362455)
                        }
                    }
                }
            }
            1 -> {
                // Navigation happens only when the current keyword is non-empty; otherwise nothing
                // happens.
                if (activity.viewModel.currentKeyword.length > 0) {
                    val findNavController = activity.findNavController(2131363108)
                    val currentDestination = findNavController.currentDestination
                    if (currentDestination == null || currentDestination.id != 2131362455) {
                        findNavController.navigate(2131362455)
                    }
                }
            }
            2 -> {
                val filters = arg as java.util.ArrayList<SelectedFilter>
                val viewModel = activity.viewModel
                // setValue updates the selection at once on the calling thread, then postValue
                // queues the change event.
                viewModel.filterGroupsLiveData.setValue(filters)
                viewModel.filtersChangedEvent.postValue(Unit)
            }
            3 -> activity.viewModel.setKeyword(Keyword((arg) as String, Source.TYPING))
            4 -> {
                val keyword = (arg) as String
                activity.hideKeyboard()
                activity.binding.searchBar.clearFocus()
                activity.viewModel.search(keyword)
            }
            5 -> {
                val keyword = arg as Keyword
                // Any earlier job is cancelled first, so at most one search started from here runs
                // at a time.
                val job = activity.searchJob
                if (job != null) {
                    job.cancel(null)
                }
                when (keyword.source) {
                    Source.TYPING -> {
                        // Three or more typed characters launch a search in the activity's
                        // lifecycle scope, stored so the next keyword can cancel it. For example,
                        // car searches but ca does not.
                        if (keyword.value.length >= 3) {
                            activity.searchJob = activity.lifecycleScope.launch { activity.KeywordSearchJob(keyword) }
                            return
                        }
                        // Cleared text while the bar still has focus moves to another destination
                        // unless the host is already there. One or two characters only cancel the
                        // old job.
                        if (keyword.value.length == 0 && activity.binding.searchBar.hasFocus()) {
                            val currentDestination = activity.findNavController(2131363108).currentDestination
                            if (currentDestination == null || currentDestination.id != 2131363408) {
                                activity.findNavController(2131363108).navigate(2131363408)
                                return
                            }
                        }
                    }
                    Source.PRE_DEFINED -> {
                        // A predefined keyword is written into the bar and the keyboard is closed,
                        // but no search job starts here.
                        activity.binding.searchBar.keyword = keyword.value
                        activity.binding.searchBar.clearFocus()
                        activity.hideKeyboard()
                    }
                }
            }
            else -> {
                val selectedFilters = arg as java.util.ArrayList<SelectedFilter>
                // The filter button background switches between two drawables depending on whether
                // any filter is selected.
                val drawable = if (selectedFilters.isEmpty()) {
                    ContextCompat.getDrawable(activity, 2131230913)
                } else {
                    ContextCompat.getDrawable(activity, 2131230893)
                }
                activity.binding.filterButton.setBackground(drawable)
            }
        }
    }
}
