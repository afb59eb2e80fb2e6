/*
 * Lists the keywords of one category group received in the intent and returns the tapped one to
 * the caller. onIntentExtras stores the group in the view model before onPreObserve reads it for
 * the title and the list. If the extra is missing, the group is null and the title stays empty.
 * The back button leaves without setting any result.
 */
package com.galvara.search.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import app.coroutines2.BaseActivity
import com.galvara.search.databinding.ActivityCategorySearchBinding
import com.galvara.search.model.CategorySearchGroupUI
import android.content.Intent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search.CategorySearchGroupItem

class SearchCategoryActivity : BaseActivity() {

    val viewModel: CategorySearchGroupItem by viewModel()
    override fun provideViewModel() = viewModel

    private val binding: ActivityCategorySearchBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityCategorySearchBinding.inflate(layoutInflater) }
    override fun createContentView(): View = binding.root

    override fun onIntentExtras(extras: Bundle) {
        val categorySearchGroupExtra: CategorySearchGroupUI? = when {
            // From API 33 the typed getParcelable is used; older versions use the untyped
            // overload.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                extras.getParcelable("category-search-group-extra", CategorySearchGroupUI::class.java)
            }

            else -> extras.getParcelable("category-search-group-extra")
        }
        viewModel.categoryGroup = categorySearchGroupExtra
    }

    override fun onPreObserve() {
        binding.buttonBack.setOnClickListener(::startSearch)
        binding.textViewTitle.text = viewModel.categoryGroup?.title.orEmpty()
        binding.listView.setOnKeywordClickListener(::navigateToDoctorList)
        binding.listView.bindData(viewModel.categoryGroup)
    }

    private fun startSearch(view: View) {
        // Runs the back dispatcher, so the screen closes with no result unless a registered
        // callback takes the event.
        onBackPressedDispatcher.onBackPressed()
    }

    /** A keyword goes back to the search screen, which searches it (result 200, "category-search-result"). */
    private fun navigateToDoctorList(keyword: String) {
        // If no group is set or no item matches, nothing happens and the screen stays open; with
        // duplicate keywords the first item is returned.
        val item = viewModel.categoryGroup?.items?.firstOrNull { it.keyword == keyword } ?: return
        setResult(200, Intent().putExtra("category-search-result", item))
        finish()
    }
}
