/*
 * Routes one kind of home-screen event from its payload into the fragment. Keyword clicks become
 * searches through the shared view model, group clicks go through its launcher, and data or
 * loading state goes into its views and adapter. Each instance is fixed to one kind, so the
 * payload must have the type that kind casts to.
 */
package app.search.ui

import android.content.Intent
import android.view.View
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.CategorySearchItemUI
import com.galvara.search.model.Keyword
import com.galvara.search.model.Source
import com.galvara.search.ui.SearchCategoryActivity
import com.galvara.search.ui.SearchHomeFragment

// Handles the home screen's events, picked by kind: category item click (0), category group click (1),
// popular keyword click (2), loading state (3), popular keywords (4), category groups (other)
class SearchHomeCallback(
    val fragment: SearchHomeFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        val self = fragment
        when (kind) {
            // A payload of the wrong type throws ClassCastException. The keyword is recorded as
            // PRE_DEFINED before the search starts.
            0 -> (p as CategorySearchItemUI).also {
                self.sharedViewModel.selectKeyword(Keyword(it.keyword, Source.PRE_DEFINED))
                self.sharedViewModel.search(it.keyword)
            }
            1 -> (p as CategorySearchGroupUI).also { group ->
                val intent = Intent(self.context, SearchCategoryActivity::class.java)
                // This extra key must match the key used to read the group back out.
                intent.putExtra("category-search-group-extra", group)
                self.categorySearchLauncher.launch(intent)
            }
            2 -> (p as String).also { query ->
                self.sharedViewModel.selectKeyword(Keyword(query, Source.PRE_DEFINED))
                self.sharedViewModel.search(query)
            }
            // A null payload fails the Boolean cast. False uses GONE, so the view takes no layout
            // space.
            3 ->
                self.binding.loadingView.visibility = if (p as Boolean) View.VISIBLE else View.GONE

            4 ->
                self.binding.popularSearchView.bindData(p as List<Any>?)

            else -> self.adapter.submitList(p as List<Any>?)
        }
    }
}
