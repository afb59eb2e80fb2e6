package com.galvara.search.ui

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.coroutines2.BaseDialogFragment
import app.search.SearchHomeViewModel
import app.search.SearchViewModel
import app.search.adapter.CategorySearchGroupAdapter
import com.galvara.search.R
import com.galvara.search.databinding.FragmentSearchHomeBinding
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.CategorySearchItemUI
import com.galvara.search.model.CategorySearchViewHolderUI
import com.galvara.search.model.Keyword
import com.galvara.search.model.Source
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding

class SearchHomeFragment : BaseDialogFragment(
    layoutId = R.layout.fragment_search_home,
    false
) {

    val binding: FragmentSearchHomeBinding by viewBinding(FragmentSearchHomeBinding::bind)

    /**
     * Opens SearchCategoryActivity. On RESULT_OK the host activity passes the same result data
     * back to its own caller and finishes. Any other result code leaves this screen open.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Pass the result back to the caller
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

    val keywordAdapter = CategorySearchGroupAdapter(
        ::handleKeywordClick,
        ::handleMoreClick,
    )

    /**
     * The owner is the activity, so every fragment of that activity gets the same SearchViewModel
     * instance.
     */
    val sharedViewModel: SearchViewModel by activityViewModel {
        parametersOf(requireActivity())
    }

    override val viewModel by viewModel<SearchHomeViewModel> {
        parametersOf(requireActivity())
    }

    override fun onViewReady() {
        viewModel.loading.observe(viewLifecycleOwner, ::handleLoadingState)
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

    /** A popular keyword is saved as pre-defined before the search runs. */
    private fun handleClickPopularKeyword(text: String) {
        sharedViewModel.saveKeyword(Keyword(text, Source.PRE_DEFINED))
        sharedViewModel.search(text)
    }

    private fun handleLoadingState(loading: Boolean) {
        binding.loadingView.isVisible = loading
    }

    /** The popular searches, shown as chips. */
    private fun handlePendingGroups(popularKeywords: List<Any?>?) {
        binding.popularSearch.bindData(popularKeywords.orEmpty().map { it.toString() })
    }

    private fun handleCategoryGroups(groups: List<CategorySearchGroupUI>) {
        keywordAdapter.submitList(groups)
    }

    /** A tapped category item is saved as a pre-defined keyword before the search runs. */
    private fun handleKeywordClick(item: Any) {
        val keyword = (item as CategorySearchViewHolderUI.CategorySearchItem).keyword
        sharedViewModel.saveKeyword(Keyword(keyword, Source.PRE_DEFINED))
        sharedViewModel.search(keyword)
    }

    /** "More" opens the whole group in SearchCategoryActivity; its result comes back to resultLauncher. */
    private fun handleMoreClick(group: Any) {
        val intent = Intent(context, SearchCategoryActivity::class.java)
        intent.putExtra("category-search-group-extra", group as CategorySearchGroupUI)
        resultLauncher.launch(intent)
    }
}
