package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines2.BaseViewModel
import com.galvara.core.model.Result
import kotlinx.coroutines.launch
import search.ClearRecentSearchesUseCase
import search.DeleteSearchHistoryUseCase

class RecentSearchViewModel(
    val getRecentSearchUseCase: ClearRecentSearchesUseCase,
    val removeRecentSearchUseCase: DeleteSearchHistoryUseCase
) : BaseViewModel() {

    val recentSearches: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Each call starts a new collection, so repeated calls run side by side, all posting to
     * recentSearches; Loading and other states are ignored.
     */
    fun loadRecentSearches() {
        viewModelScope.launch {
            getRecentSearchUseCase(Unit).collect {
                when (it) {
                    is Result.Success -> {
                        recentSearches.postValue(it.data)
                    }

                    is Result.Failure -> {
                        // A null cause posts null to errorContainer.
                        errorContainer.postValue(it.cause?.handle())
                    }
                    else -> Unit
                }
            }
        }
    }
}
