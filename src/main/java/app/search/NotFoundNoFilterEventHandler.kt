/*
 * Routes one fragment event or observed value to the search fragment, with the index fixed at
 * construction deciding which. A tapped category item or suggestion string is saved as a
 * predefined keyword and then searched. A tapped group opens the category screen for a result, and
 * lists update the popular searches or the keyword adapter.
 */
package app.search

import android.content.Intent
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.CategorySearchItemUI
import com.galvara.search.model.Keyword
import com.galvara.search.model.Source
import com.galvara.search.ui.SearchCategoryActivity
import com.galvara.search.ui.SearchNotFoundNoFilterFragment

internal class NotFoundNoFilterEventHandler(
    private val fragment: SearchNotFoundNoFilterFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                val it = p0 as CategorySearchItemUI
                // The keyword is saved before the search starts with the same text.
                fragment.sharedViewModel.saveKeyword(Keyword(it.keyword, Source.PRE_DEFINED))
                fragment.sharedViewModel.search(it.keyword)
                Unit
            }
            1 -> {
                val it = p0 as CategorySearchGroupUI
                val resultLauncher = fragment.resultLauncher
                val intent = Intent(fragment.context, SearchCategoryActivity::class.java)
                intent.putExtra("category-search-group-extra", it)
                resultLauncher.launch(intent)
                Unit
            }
            2 -> {
                val it = p0 as String
                fragment.sharedViewModel.saveKeyword(Keyword(it, Source.PRE_DEFINED))
                fragment.sharedViewModel.search(it)
                Unit
            }
            3 -> {
                // Element types are erased, so this cast checks only that the payload is a List; a
                // list of other elements passes it unchecked.
                val it = p0 as List<String>
                fragment.binding.popularSearchView.setPopularSearches(it)
                Unit
            }
            else -> {
                // Any index above 3 lands here, so an unplanned index treats its payload as the
                // keyword list.
                val it = p0 as List<Keyword>
                fragment.keywordAdapter.submitList(it)
            }
        }
    }
}
