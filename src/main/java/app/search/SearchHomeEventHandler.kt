/*
 * Handles one search-home event or observed value, chosen by the index given at construction.
 * Tapped category items and suggestion strings are stored as predefined keywords and then searched
 * through the shared view model. A tapped group opens SearchCategoryActivity through the
 * fragment's result launcher, and a Boolean toggles the loading indicator. String lists fill the
 * popular searches, and keyword lists go to the keyword adapter.
 */
package app.search

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.CategorySearchItemUI
import com.galvara.search.model.Keyword
import com.galvara.search.model.Source
import com.galvara.search.ui.SearchCategoryActivity
import com.galvara.search.ui.SearchHomeFragment

internal class SearchHomeEventHandler(
    private val fragment: SearchHomeFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                val it = p0 as CategorySearchItemUI

                fragment.sharedViewModel.saveKeyword(
                    Keyword(
                        keyword = it!!.keyword,
                        source = Source.PRE_DEFINED
                    )
                )
                fragment.sharedViewModel.search(it!!.keyword)
                Unit
            }

            1 -> {
                val it = p0 as CategorySearchGroupUI

                // Launching through this launcher delivers the category screen's result to the
                // callback it was registered with.
                val resultLauncher: ActivityResultLauncher<Intent> =
                    fragment.resultLauncher
                val intent = Intent(fragment.context, SearchCategoryActivity::class.java)
                intent.putExtra(
                    "category-search-group-extra",
                    it!!,
                )
                resultLauncher.launch(intent)
                Unit
            }

            2 -> {
                val it = p0 as String
                fragment.sharedViewModel.saveKeyword(Keyword(it!!, Source.PRE_DEFINED))
                fragment.sharedViewModel.search(it!!)
                Unit
            }

            3 -> {
                val it = p0 as Boolean

                // The isVisible setter shows the view for true and sets it GONE for false.
                fragment.binding.loadingIndicator.isVisible = it
                Unit
            }

            4 -> {
                val it = p0 as List<String>

                fragment.binding.popularSearchView.setPopularSearches(it!!)
                Unit
            }

            else -> {
                // Indices 5 and above all fall through to the keyword list.
                val it = p0 as List<Keyword>
                fragment.keywordAdapter.submitList(it)
            }
        }
    }

}
