/*
 * Shows two program lists, each with its own adapter, and opens the next screen when an item is
 * tapped. Five view model streams drive the screen: two fill the adapters, two set each list's
 * visibility, and one sets the selected-item title. A tap first reports the item to the view
 * model, then opens either ActivePlansActivity or ProgramDetailActivity. No launch extras are
 * read.
 */
package com.galvara.fit.ui.program

import adapters.ProgramSubListAdapter
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.base.BaseActivity2
import app.coroutines2.BaseViewModel
import app.ui.layout.ProgramSubListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.galvara.fit.model.ProgramSubListItemUI
import com.galvara.fit.ui.ActivePlansActivity
import program.ProgramSubListViewModel

class ProgramSubListActivity : BaseActivity2() {

    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ProgramSubListBinding.inflate(layoutInflater) }
    private val subListViewModel: ProgramSubListViewModel by viewModel()
    /**
     * The lambdas read the view model only when an item is clicked, not when the adapters are
     * built. A tap opens the plan: an active one's plan under its order, an ended one's program
     * detail, where it can be bought again.
     */
    internal val primaryAdapter = ProgramSubListAdapter { getViewModel().onSelectProgram(it); openPlan(it) }
    /**
     * This list reports taps through onSelectSubProgram, while the primary list uses
     * onSelectProgram.
     */
    internal val secondaryAdapter = ProgramSubListAdapter { getViewModel().onSelectSubProgram(it); openPlan(it) }

    override fun createContentView(): View = binding.root

    override fun provideViewModel(): BaseViewModel = subListViewModel

    fun getViewModel(): ProgramSubListViewModel = subListViewModel

    override fun onSetupComplete() {
        getViewModel().programsLiveData.observe(this, Observer { renderPrograms(it) })
        getViewModel().subProgramsLiveData.observe(this, Observer { renderSubPrograms(it) })
        getViewModel().combinedLiveData.observe(this, Observer { renderAllData(it) })
        getViewModel().filteredLiveData.observe(this, Observer { renderFilter(it) })
        getViewModel().selectedLiveData.observe(this, Observer { renderSelected(it) })
    }

    override fun onSetupListeners() {
        binding.programList.adapter = primaryAdapter
        binding.subProgramList.adapter = secondaryAdapter
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun openPlan(item: ProgramSubListItemUI) {
        // An item with an orderRef opens ActivePlansActivity under "extra-ref-code", which that
        // screen loads. Without one, ProgramDetailActivity opens with only "extra-program-id", so
        // its program URL arrives as an empty string.
        startActivity(
            if (item.orderRef != null) Intent(this, ActivePlansActivity::class.java).putExtra("extra-ref-code", item.orderRef)
            else Intent(this, ProgramDetailActivity::class.java).putExtra("extra-program-id", item.programId)
        )
    }

    private fun renderPrograms(list: List<ProgramSubListItemUI>) {
        primaryAdapter.data = list
    }

    private fun renderSubPrograms(list: List<ProgramSubListItemUI>) {
        secondaryAdapter.data = list
    }

    /**
     * The program list is hidden whenever the combined list (active and inactive programs) is
     * empty.
     */
    private fun renderAllData(list: List<ProgramSubListItemUI>) {
        // The visibility of this list follows combinedLiveData, not programsLiveData, so its
        // contents and its visibility can come from different streams.
        binding.programList.isVisible = list.isNotEmpty()
    }

    private fun renderFilter(list: List<ProgramSubListItemUI>) {
        // Likewise, the second list is shown or hidden by filteredLiveData, while its data comes
        // from subProgramsLiveData.
        binding.subProgramList.isVisible = list.isNotEmpty()
    }

    private fun renderSelected(item: ProgramSubListItemUI?) {
        // A null item, a null name or an empty name hides the title. In each of those cases the
        // text is set to an empty string.
        val isVisible = item?.programName?.isNotEmpty() == true
        binding.selectedTitle.isVisible = isVisible
        binding.selectedTitle.text = item?.programName.orEmpty()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
