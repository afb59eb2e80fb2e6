/*
 * Shows one program's detail, chosen by id, URL and initial screen from the launch extras. Two
 * LiveData streams from the view model feed the detail view, one for the program and one for its
 * referral code. Viewing terms opens a screen from ProgramDetailProvider for a result, and a
 * RESULT_OK reloads the detail. Selecting a program hands the program state from the view to the
 * provider.
 */
package com.galvara.fit.ui.program

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.galvara.fit.model.ProgramDetailUI
import app.base.BaseActivity2
import app.coroutines2.BaseViewModel
import app.ui.layout.ProgramDetailBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import program.ProgramDetailProvider
import program.ProgramDetailViewModel
import program.ProgramStateUI

class ProgramDetailActivity : BaseActivity2() {

    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ProgramDetailBinding.inflate(layoutInflater) }
    private val detailViewModel: ProgramDetailViewModel by viewModel()
    private val provider: ProgramDetailProvider by inject()
    /**
     * The result callback goes through getViewModel, so it reaches the same view model instance
     * that provideViewModel returns.
     */
    internal val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) getViewModel().reload()
    }

    override fun createContentView(): View = binding.root

    fun getViewModel(): ProgramDetailViewModel = detailViewModel

    override fun provideViewModel(): BaseViewModel = detailViewModel

    override fun onIntentExtras(bundle: Bundle) {
        // The program id and initial screen may be null, while the URL becomes an empty string
        // when it is missing. For example, ProgramSubListActivity sets only the id.
        getViewModel().setData(
            bundle.getString("extra-program-id"),
            bundle.getString("extra-program-url").orEmpty(),
            bundle.getString("extra-initial-screen"),
        )
    }

    override fun onSetupComplete() {
        getViewModel().detailLiveData.observe(this, Observer { binding.programDetailView.update(it) })
        getViewModel().refCodeLiveData.observe(this, Observer { binding.programDetailView.refCodeUpdate(it) })
    }

    override fun onSetupListeners() {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.programDetailView.setOnTccClick(::showTnc)
        binding.programDetailView.setOnSelectProgramClick { program, state -> selectProgram(program, state) }
    }

    private fun showTnc(program: ProgramDetailUI) {
        val intent = provider.createProgramTncIntent(this)
        intent.putExtra("tnc-url-extra", program.tccUrl)
        intent.putExtra("tnc-program-name-extra", program.name)
        // The keys match those read by ProgramTNCActivity.onIntentExtras.
        intent.putExtra("tnc-program-last-update", program.lastUpdate)
        launcher.launch(intent)
    }

    private fun selectProgram(program: ProgramDetailUI, state: ProgramStateUI) {
        // Only the program's terms URL is passed along with the state from the view, and this
        // activity serves as the context.
        provider.selectProgram(state, program.tccUrl, this)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
