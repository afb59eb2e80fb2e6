package com.galvara.search.ui

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.coroutines2.BaseDialogFragment
import app.search.SearchHomeViewModel
import app.search.SearchViewModel
import app.search.adapter.CategorySearchGroupAdapter
import app.util2.AppUtils
import com.google.android.material.snackbar.Snackbar
import com.galvara.search.R
import com.galvara.search.databinding.FragmentSearchHomeBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding

class SearchHomeFragment : BaseDialogFragment(
    layoutId = R.layout.fragment_search_home,
    false
) {

    val binding: FragmentSearchHomeBinding by viewBinding(FragmentSearchHomeBinding::bind)

    /**
     * Opens SearchContainerActivity. On RESULT_OK the host activity passes the same result data
     * back to its own caller and finishes. Any other result code leaves this screen open.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Pass the result back to the caller
            activity?.setResult(Activity.RESULT_OK, result.data)
            activity?.finish()
        }
    }

    val keywordAdapter = CategorySearchGroupAdapter(
        onKeywordClick = ::handleKeywordClick,
        onDeleteClick  = ::handleDeleteKeywordClick,
    )

    /**
     * The owner is the activity, so every fragment of that activity gets the same SearchViewModel
     * instance.
     */
    val sharedViewModel: SearchViewModel by sharedViewModel(ownerProducer = { requireActivity() }) {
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

    private fun handleClickPopularKeyword(text: String) {
        SearchContainerActivity.startActivity(
            context = requireContext(),
            resultLauncher = resultLauncher,
            searchQuery = text,
            fromOverlay = true,
        )
    }

    /**
     * A Success with null data only hides the progress, and the popular keywords keep what they
     * showed before.
     */
    private fun handleLoadingState(nullableState: DataState<SearchHomeData?>) {
        when (nullableState) {
            is DataState.Loading -> AppUtils.showProgress(binding.loadingView)
            is DataState.Success -> {
                AppUtils.hideProgress(binding.loadingView)
                nullableState.data?.let { data ->
                    binding.popularSearch.setKeywordData(data.popularKeywords)
                }
            }
            is DataState.Error -> {
                AppUtils.hideProgress(binding.loadingView)
                Snackbar.make(binding.root, nullableState.errorMessage, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun handlePendingGroups(state: PendingGroupState) {
        // On error only the snackbar is shown. The title and list keep their previous content.
        if (state.showError) {
            Snackbar.make(binding.root, state.errorMessage, Snackbar.LENGTH_LONG).show()
            return
        }
        val hasAny = state.groups.isNotEmpty() ||
                state.lastCategoryGroup != null ||
                state.popularKeywords.isNotEmpty() ||
                state.categoryKeywords.isNotEmpty()
        // With nothing to show, the current title and list are left as they were.
        if (!hasAny) return

        val title = buildString {
            when {
                // Recent plus suggested needs history and some suggestions. History alone gives
                // recent. Otherwise the title is suggested, which covers a lone lastCategoryGroup
                // or suggestions only.
                state.groups.isNotEmpty() && (state.popularKeywords.isNotEmpty() || state.categoryKeywords.isNotEmpty()) ->
                    append(getString(R.string.text_recents_and_suggested_searches))
                state.groups.isNotEmpty() ->
                    append(getString(R.string.text_recent_searches))
                else ->
                    append(getString(R.string.text_suggested_searches))
            }
        }
        binding.txtTitle.text = title

        // Row order is history groups, popular keywords, last category group, then category
        // shortcut tiles. History and last category groups go in marked clicked.
        keywordAdapter.submitList(
            buildList {
                state.groups.forEach { add(it.copy(clicked = true)) }
                if (state.popularKeywords.isNotEmpty())
                    add(SearchPrefsKeywordGroup(list = state.popularKeywords))
                state.lastCategoryGroup?.let { add(it.copy(clicked = true)) }
                if (state.categoryKeywords.isNotEmpty())
                    add(SearchPrefsKeywordGroup(shortcutTile = state.categoryKeywords))
            }
        )
    }

    /**
     * When hasCategories is set, this title overrides the one from handlePendingGroups, so
     * handleKeywordClick then routes to onTapCategoryKeyword. The error snackbar shows whether or
     * not hasCategories is set.
     */
    private fun handleCategoryGroups(state: CategoryGroupState) {
        if (state.hasCategories) {
            binding.txtTitle.text = getString(R.string.text_suggested_searches)
            binding.rvKeyword.visibility = View.VISIBLE
            binding.popularSearch.showKeywords()
        }

        if (state.showError) {
            Snackbar.make(binding.root, state.errorMessage, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun handleDeleteKeywordClick(clickedKeyword: SearchKeywordDto?) {
        viewModel.onTapDeleteItems(clickedKeyword)
    }

    /**
     * Routing follows the shown title text. Only the exact suggested-searches string goes to the
     * category handler, and the combined title goes to history. Editing those strings or the title
     * rules changes which handler runs.
     */
    private fun handleKeywordClick(keyword: SearchKeywordDto?, source: String, position: Int) {
        val currentTitle = binding.txtTitle.text.toString()
        when (currentTitle) {
            getString(R.string.text_suggested_searches) ->
                viewModel.onTapCategoryKeyword(source, keyword, position)
            else ->
                viewModel.onTapSearchHistory(source, keyword, position)
        }
    }

}
