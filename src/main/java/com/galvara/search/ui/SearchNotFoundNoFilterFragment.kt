/*
 * Shows popular keywords as chips and category groups in a list, and turns a tap on either into a
 * search on the activity-scoped SearchViewModel. Every tap goes through saveKeyword and then
 * search, with Source.PRE_DEFINED. SearchNotFoundViewModel is built from sharedViewModel and
 * supplies pendingGroups and categoryGroups, which onViewReady binds to the chip view and
 * keywordAdapter. A "more" tap launches SearchCategoryActivity, and its reply comes back through
 * resultLauncher.
 */
package com.galvara.search.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.coroutines2.BaseDialogFragment
import app.search.SearchNotFoundViewModel
import app.search.SearchViewModel
import app.search.adapter.CategorySearchGroupAdapter
import com.galvara.search.R
import com.galvara.search.databinding.FragmentSearchNotFoundNoFilterBinding
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.CategorySearchItemUI
import com.galvara.search.model.CategorySearchViewHolderUI
import com.galvara.search.model.Keyword
import com.galvara.search.model.Source
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding

class SearchNotFoundNoFilterFragment : BaseDialogFragment(
    layoutId = R.layout.fragment_search_not_found_no_filter,
    false
) {

    val binding: FragmentSearchNotFoundNoFilterBinding by viewBinding(FragmentSearchNotFoundNoFilterBinding::bind)

    /**
     * This is registered as a field initializer because registerForActivityResult must run before
     * the fragment is created. RESULT_OK hands the returned data to the host activity's caller and
     * finishes the activity. Code 200 wraps the returned CategorySearchItemUI in a
     * CategorySearchItem so it takes the same path as a tap in the list. Any other code does
     * nothing.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK, result.data)
            activity?.finish()
        } else if (result.resultCode == 200) {
            // A keyword picked in the category is searched here.
            @Suppress("DEPRECATION")
            result.data?.getParcelableExtra<CategorySearchItemUI>("category-search-result")?.let {
                handleKeywordClick(CategorySearchViewHolderUI.CategorySearchItem(it.icon, it.keyword))
            }
        }
    }

    /**
     * Both callbacks receive Any and cast it, so the adapter must pass a CategorySearchItem for an
     * item tap and a CategorySearchGroupUI for a "more" tap, or the cast throws
     * ClassCastException.
     */
    val keywordAdapter = CategorySearchGroupAdapter(
        ::handleKeywordClick,
        ::handleMoreClick,
    )

    /**
     * It is scoped to the activity, so this screen shares search and keyword state with the other
     * search fragments that ask for the same SearchViewModel.
     */
    val sharedViewModel: SearchViewModel by activityViewModel {
        parametersOf(requireActivity())
    }

    /**
     * Creating it resolves the activity-scoped sharedViewModel first, so it must not be touched
     * before the fragment is attached.
     */
    override val viewModel by viewModel<SearchNotFoundViewModel> { parametersOf(sharedViewModel) }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * never write to a binding that is gone.
     */
    override fun onViewReady() {
        viewModel.pendingGroups.observe(viewLifecycleOwner, ::handlePendingGroups)
        viewModel.categoryGroups.observe(viewLifecycleOwner, ::handleCategoryGroups)
    }

    override fun onPostCreate() {
        activity?.onNavigateUp()
    }

    override fun setupViews() {
        binding.popularSearch.setOnKeywordClickListener(::handleClickPopularKeyword)
        binding.rvKeyword.adapter = keywordAdapter
    }

    /** A popular keyword is recorded as pre-defined before the search starts. */
    private fun handleClickPopularKeyword(text: String) {
        sharedViewModel.saveKeyword(Keyword(text, Source.PRE_DEFINED))
        sharedViewModel.search(text)
    }

    /** The popular searches, shown as chips. */
    private fun handlePendingGroups(popularKeywords: List<Any?>?) {
        // A null list shows no chips, and each entry becomes text through toString.
        binding.popularSearch.bindData(popularKeywords.orEmpty().map { it.toString() })
    }

    private fun handleCategoryGroups(groups: List<CategorySearchGroupUI>) {
        keywordAdapter.submitList(groups)
    }

    /** The keyword is recorded as pre-defined before the search starts. */
    private fun handleKeywordClick(item: Any) {
        val keyword = (item as CategorySearchViewHolderUI.CategorySearchItem).keyword
        sharedViewModel.saveKeyword(Keyword(keyword, Source.PRE_DEFINED))
        sharedViewModel.search(keyword)
    }

    /** SearchCategoryActivity reads the group from this key; its result returns through resultLauncher. */
    private fun handleMoreClick(group: Any) {
        val intent = Intent(context, SearchCategoryActivity::class.java)
        intent.putExtra("category-search-group-extra", group as CategorySearchGroupUI)
        resultLauncher.launch(intent)
    }
}
