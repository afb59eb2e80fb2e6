/*
 * Loads the recent-search list into recentSearches and deletes single entries, posting failure
 * messages to errorMessage. A delete that succeeds triggers a fresh load, so the list is re-read
 * after each removal.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines2.BaseViewModel
import com.galvara.core.model.Result
import kotlinx.coroutines.launch
import search.ClearRecentSearchesUseCase
import search.DeleteSearchHistoryUseCase
import search.KeywordInputParam

class RecentSearchViewModel(
    val getRecentSearchUseCase: ClearRecentSearchesUseCase,
    val removeRecentSearchUseCase: DeleteSearchHistoryUseCase
) : BaseViewModel() {

    val recentSearches: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Each call starts a new collection in viewModelScope, so several can run at once. Results
     * other than success or error are ignored.
     */
    fun loadRecentSearches() {
        viewModelScope.launch {
            getRecentSearchUseCase.asFlow(Unit).collect {
                when (it) {
                    is Result.Success -> {
                        recentSearches.postValue(it.data)
                    }

                    is Result.Error -> {
                        // The failure's message goes to errorMessage ("" when it has none).
                        errorMessage.postValue(it.exception.message.orEmpty())
                    }
                    else -> Unit
                }
            }
        }
    }

    /** Removes [keyword] from the history, then reloads the list; a failure posts its message. */
    fun deleteKeywordFromRecentSearches(keyword: String) {
        viewModelScope.launch {
            // Each Success emission starts another load, so a flow that emits success twice
            // reloads twice.
            removeRecentSearchUseCase.asFlow(KeywordInputParam(keyword)).collect {
                when (it) {
                    is Result.Success -> loadRecentSearches()
                    is Result.Error -> errorMessage.postValue(it.exception.message.orEmpty())
                    else -> Unit
                }
            }
        }
    }
}
