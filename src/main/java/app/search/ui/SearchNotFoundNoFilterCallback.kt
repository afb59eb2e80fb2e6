/*
 * Routes one kind of event on the no-filter not-found screen into its fragment. Keyword clicks
 * start a search through the shared view model, a group click opens the category screen, and
 * popular keywords or category groups are shown in their views. The kinds match the home
 * callback's except that there is no loading kind, so kind 3 here means popular keywords.
 */
package app.search.ui

import android.content.Intent
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.CategorySearchItemUI
import com.galvara.search.model.Keyword
import com.galvara.search.model.Source
import com.galvara.search.ui.SearchCategoryActivity
import com.galvara.search.ui.SearchNotFoundNoFilterFragment

// Handles the not-found screen's events, picked by kind: category item click (0), category group click (1),
// popular keyword click (2), popular keywords (3), category groups (other)
class SearchNotFoundNoFilterCallback(
    val fragment: SearchNotFoundNoFilterFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        val self = fragment
        when (kind) {
            // Item clicks and popular keyword clicks both tag the keyword PRE_DEFINED before
            // searching.
            0 -> (p as CategorySearchItemUI).also {
                self.sharedViewModel.selectKeyword(Keyword(it.keyword, Source.PRE_DEFINED))
                self.sharedViewModel.search(it.keyword)
            }
            1 -> (p as CategorySearchGroupUI).also { group ->
                val intent = Intent(self.context, SearchCategoryActivity::class.java)
                // Uses the same extra key string as the home callback.
                intent.putExtra("category-search-group-extra", group)
                self.categorySearchLauncher.launch(intent)
            }
            2 -> (p as String).also { query ->
                self.sharedViewModel.selectKeyword(Keyword(query, Source.PRE_DEFINED))
                self.sharedViewModel.search(query)
            }
            // A null payload passes the nullable List cast and is handed on unchanged.
            3 ->
                self.binding.popularSearchView.bindData(p as List<Any>?)

            else -> self.keywordAdapter.submitList(p as List<Any>?)
        }
    }
}
