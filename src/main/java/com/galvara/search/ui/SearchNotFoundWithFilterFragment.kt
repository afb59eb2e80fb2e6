package com.galvara.search.ui

import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import app.search.SearchStateHolder
import app.search.SearchViewModel
import app.util2.AppUtils
import com.galvara.search.R
import com.galvara.search.databinding.FragmentSearchNotFoundWithFilterBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding

class SearchNotFoundWithFilterFragment : BaseDialogFragment(
    layoutId = R.layout.fragment_search_not_found_with_filter,
    false
) {

    val binding: FragmentSearchNotFoundWithFilterBinding by viewBinding(FragmentSearchNotFoundWithFilterBinding::bind)

    private val filterViewModel: SearchStateHolder by viewModel()
    private val sharedViewModel: SearchViewModel by sharedViewModel(ownerProducer = { requireActivity() }) {
        parametersOf(requireActivity())
    }

    /**
     * The base class uses the local SearchStateHolder as this screen's view model.
     */
    override val viewModel: BaseViewModel get() = filterViewModel

    override fun onViewReady() {
        sharedViewModel.filterGroupsLiveData.observe(viewLifecycleOwner, ::handleChipGroupData)
        sharedViewModel.searchStatusLiveData.observe(viewLifecycleOwner, ::handleStatusData)
    }

    override fun onPostCreate() {
        activity?.onNavigateUp()
    }

    override fun setupViews() {
        // The retry status is updated before the retry runs.
        binding.btRetry.setOnClickListener {
            filterViewModel.updateRetryStatus()
            filterViewModel.onClickRetryFilter()
        }
        binding.txtBrandName.text = ""
    }

    private fun handleChipGroupData(nullableData: DataState<List<SearchFilterGroup>?>) {
        when (nullableData) {
            is DataState.Loading -> AppUtils.showProgress(binding.appChipFilter.loadingView)
            is DataState.Success ->
                AppUtils.hideProgress(binding.appChipFilter.loadingView)
            is DataState.Error ->
                AppUtils.hideProgress(binding.appChipFilter.loadingView)
        }
        // The brand label is rebuilt from selectionList on every emission, whatever the load
        // state, and is cleared when no brand is selected.
        val chipSelections = sharedViewModel.selectionList
        if (chipSelections.containsKey(SearchFilterType.BRAND_NAME.id)) {
            binding.txtBrandName.text = chipSelections[SearchFilterType.BRAND_NAME.id]?.value
        } else
            binding.txtBrandName.text = ""

        // Price label sources in order: a selected PRICE_RANGE subfilter in the loaded groups,
        // then the stored selection, then priceRange. Example: symbol "$", min 10, max 50 shows
        // "$10 - $50".
        val chipList = sharedViewModel.filterGroupsLiveData.value?.data
        val chip = chipList?.firstOrNull { it.id == SearchFilterType.PRICE_RANGE.id }
        if (chip?.subFilter?.any { it.isSelected } == true) {
            binding.viewPriceRangeValue.showDirect(R.id.txtFilterValue)
            binding.txtFilterValue.text = chip.subFilter.firstOrNull { it.isSelected }?.text
        }else if(chipSelections.containsKey(SearchFilterType.PRICE_RANGE.id)) {
                chipSelections[SearchFilterType.PRICE_RANGE.id]?.value.let { value ->
                    binding.viewPriceRangeValue.showDirect(R.id.txtFilterValue)
                    binding.txtFilterValue.text = value
                }
        }else
        {
            val priceRange = sharedViewModel.priceRange.value
            // A missing range, or a min or max of 0, leaves the price label untouched.
            if (priceRange == null || priceRange.min == 0 || priceRange.max == 0)
                return
            else {
                binding.viewPriceRangeValue.showDirect(R.id.txtFilterValue)
                binding.txtFilterValue.text = "${priceRange.symbol}${priceRange.min} - ${priceRange.symbol}${priceRange.max}"
            }
        }
    }

    /**
     * Only NoSearchResults dismisses; every other status is ignored.
     */
    private fun handleStatusData(searchStatus: SearchStatus) {
        if (searchStatus == SearchStatus.NoSearchResults)
            viewModel.dismiss()
    }
}
