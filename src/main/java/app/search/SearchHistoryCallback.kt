package app.search

import androidx.lifecycle.viewModelScope
import com.galvara.core.model.Result
import com.galvara.search.model.Keyword
import com.galvara.search.model.Source
import com.galvara.search.ui.SearchHistoryFragment
import kotlinx.coroutines.launch
import search.KeywordInputParam

// 0: show the history, 1: search the keyword, otherwise: remove the keyword from the history
class SearchHistoryCallback(
    private val type: Int,
    private val fragment: SearchHistoryFragment
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (type) {
            0 -> {
                // The cast is unchecked, so arg must be a MutableList<String> for the adapter to
                // work.
                fragment.adapter.submitList(arg as MutableList<String>)
            }
            1 -> {

                val keywordValue = arg as String

                // The keyword is set before the search runs, with source PRE_DEFINED; setKeyword
                // posts only when the text differs.
                fragment.searchViewModel.value.setKeyword(
                    Keyword(keywordValue, Source.PRE_DEFINED)
                )
                fragment.searchViewModel.value.search(keywordValue)
            }
            else -> {


                val title = arg as String

                val viewModel = fragment.historyViewModel.value

                // Removal runs in the history view model's scope, so it survives the fragment's
                // view; success posts the list the use case returns, and failure posts the failure's
                // message.
                viewModel.viewModelScope.launch {
                    viewModel.removeRecentSearchUseCase.asFlow(
                        KeywordInputParam(title)
                    ).collect {
                        when (it) {
                            is Result.Success -> {
                                viewModel.recentSearches.postValue(it.data)
                            }

                            is Result.Error -> {
                                viewModel.errorMessage.postValue(it.exception.message.orEmpty())
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
