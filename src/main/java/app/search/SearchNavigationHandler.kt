/*
 * Serves two unrelated two-argument callbacks chosen by functionId. Id 0 reacts to a boolean flag
 * and a text. Flag set with empty text, flag set with text passing hasText, and flag clear with
 * empty text each lead to a different destination, and flag clear with text does nothing. Any
 * other id copies coroutine context elements into an array, using a shared counter as the write
 * position.
 */
package app.search

import com.weldalia.elrotra.R
import androidx.navigation.NavController
import app.DateStringUtils
import com.galvara.search.model.Keyword
import com.galvara.search.model.Source
import com.galvara.search.ui.SearchActivity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class SearchNavigationHandler(
    private val functionId: Int,
    private val first: Any,
    private val second: Any
) : Function2<Any?, Any?, Unit> {
    override fun invoke(arg0: Any?, arg1: Any?) {
        when (functionId) {
            0 -> {
                val booleanValue = arg0 as Boolean
                val keyword = arg1 as String
                val findNavController = first as NavController
                if (booleanValue && keyword.length == 0) {
                    val currentDestination = findNavController.currentDestination
                    if (currentDestination == null || currentDestination.id != R.id.d_id_0650) {
                        findNavController.navigate(R.id.d_id_0650)
                    }
                    return
                }
                if (booleanValue && DateStringUtils.hasText(keyword)) {
                    val currentDestination = findNavController.currentDestination
                    if (currentDestination == null || currentDestination.id != R.id.d_id_065a) {
                        findNavController.navigate(R.id.d_id_065a)
                    }
                    val searchActivity = second as SearchActivity
                    // Re-submits the search bar's current text, not the text argument, as a typed
                    // keyword.
                    searchActivity.viewModel.setKeyword(Keyword(searchActivity.binding.searchBar.keyword, Source.TYPING))
                    return
                }
                // Past this point, only the case with the flag clear and empty text continues.
                if (booleanValue || keyword.length != 0) {
                    return
                }
                val currentDestination = findNavController.currentDestination
                if (currentDestination == null || currentDestination.id != R.id.d_id_0651) {
                    findNavController.navigate(R.id.d_id_0651)
                    return
                }
            }
            else -> {
                // Stores each context element into the array at the counter's next index.
                val contextElement = arg1 as CoroutineContext.Element
                val counter = second as Ref.IntRef
                // Post-increment stores at the old value and then advances the counter. For
                // example, a counter at 0 writes slot 0 and leaves 1.
                val index = counter.element++
                (first as Array<CoroutineContext>)[index] = contextElement
            }
        }
    }
}
