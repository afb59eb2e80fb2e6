/*
 * Lists the programs found at a URL given in the launch extras. Tapping a program opens its terms
 * screen for a result, and a RESULT_OK coming back makes the view model reload the list. The terms
 * intent comes from PlanListProvider, and this screen fills in the extras that ProgramTNCActivity
 * reads.
 */
package com.galvara.fit.ui.program

import adapters.PlanListAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import app.base.BaseActivity2
import app.coroutines2.BaseViewModel
import app.ui.layout.PlanListBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import program.PlanListProvider
import program.PlanListViewModel
import program.ProgramUI

class PlanListActivity : BaseActivity2() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { PlanListBinding.inflate(layoutInflater) }
    internal val viewModel: PlanListViewModel by viewModel()
    private val planListProvider: PlanListProvider by inject()
    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed; the activity result API requires this to occur before the activity is started.
     */
    internal val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) viewModel.reload()
    }
    /**
     * The adapter passes the terms URL separately from the program, and onSelectProgram uses that
     * URL instead of one taken from the program.
     */
    internal val adapter = PlanListAdapter(::onSelectProgram)

    override fun createContentView(): View = binding.root

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onIntentExtras(bundle: Bundle) {
        // A missing list URL becomes an empty string, while a missing initial screen is stored as
        // null.
        viewModel.programListUrl = bundle.getString("program-list-extra").orEmpty()
        viewModel.initialScreen = bundle.getString("extra-initial-screen")
    }

    override fun onSetupComplete() {
        viewModel.programs.observe(this, Observer { adapter.setItems(it) })
    }

    override fun onSetupListeners() {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.programList.adapter = adapter
    }

    private fun onSelectProgram(tncUrl: String, program: ProgramUI) {
        val intent = planListProvider.createProgramTncIntent(this)
        intent.putExtra("tnc-url-extra", tncUrl)
        intent.putExtra("tnc-program-name-extra", program.name)
        // The lastUpdate extra is shown by ProgramTNCActivity as the terms date line.
        intent.putExtra("tnc-program-last-update", program.lastUpdate)
        launcher.launch(intent)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
