package com.galvara.search.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.coroutines2.BaseDialogFragment
import app.search.SearchNotFoundViewModel
import app.search.SearchViewModel
import app.search.adapter.CategorySearchGroupAdapter
import com.google.android.material.snackbar.Snackbar
import com.galvara.search.R
import com.galvara.search.databinding.FragmentSearchNotFoundNoFilterBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding

class SearchNotFoundNoFilterFragment : BaseDialogFragment(
    layoutId = R.layout.fragment_search_not_found_no_filter,
    false
) {

    val binding: FragmentSearchNotFoundNoFilterBinding by viewBinding(FragmentSearchNotFoundNoFilterBinding::bind)

    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK, result.data)
            activity?.finish()
        }
    }

    val keywordAdapter = CategorySearchGroupAdapter(
        onKeywordClick = ::handleKeywordClick,
        onDeleteClick  = ::handleDeleteKeywordClick,
    )

    val sharedViewModel: SearchViewModel by sharedViewModel(ownerProducer = { requireActivity() }) {
        parametersOf(requireActivity())
    }

    /**
     * Gets the activity-scoped SearchViewModel as its parameter, so both view models work on the
     * same shared search state.
     */
    override val viewModel by viewModel<SearchNotFoundViewModel> { parametersOf(sharedViewModel) }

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

    private fun handleClickPopularKeyword(text: String) {
        SearchContainerActivity.startActivity(
            context = requireContext(),
            resultLauncher = resultLauncher,
            searchQuery = text,
            fromOverlay = true,
        )
    }

    /**
     * On error only the snackbar is shown. The title, container and list stay unchanged.
     */
    private fun handlePendingGroups(state: PendingGroupState) {
        if (state.showError) {
            Snackbar.make(binding.root, state.errorMessage, Snackbar.LENGTH_LONG).show()
            return
        }
        val hasAny = state.groups.isNotEmpty() ||
                state.lastCategoryGroup != null ||
                state.popularKeywords.isNotEmpty() ||
                state.categoryKeywords.isNotEmpty()
        // With no history, category group or suggestions, the title, container and list are left
        // as they were.
        if (!hasAny) return

        binding.txtTitle.text = when {
            // Recent plus suggested needs history and some suggestions. History alone gives
            // recent. Otherwise the title is suggested.
            state.groups.isNotEmpty() && (state.popularKeywords.isNotEmpty() || state.categoryKeywords.isNotEmpty()) ->
                getString(R.string.text_recents_and_suggested_searches)
            state.groups.isNotEmpty() -> getString(R.string.text_recent_searches)
            else -> getString(R.string.text_suggested_searches)
        }

        // The container switches to the keyword list only once there is something to show.
        binding.flItems.showDirect(R.id.rvKeyword)

        // Row order is history groups, popular keywords, last category group, then shortcut tiles.
        // History and last category groups are marked clicked.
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
     * A suggested title set here sends later keyword taps to onTapCategoryKeyword through
     * handleKeywordClick.
     */
    private fun handleCategoryGroups(state: CategoryGroupState) {
        if (state.hasCategories) {
            binding.txtTitle.text = getString(R.string.text_suggested_searches)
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
     * The handler is chosen by matching the title text. Only the exact suggested-searches string
     * reaches the category handler.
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
