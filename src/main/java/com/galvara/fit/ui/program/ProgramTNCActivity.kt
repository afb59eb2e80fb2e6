/*
 * Shows a program's terms page with its name, last-update line and terms text. The three launch
 * extras come from PlanListActivity and ProgramDetailActivity. The name and date are written
 * straight into view model LiveData, while the terms text is loaded from the URL. Each value
 * reaches its text view through an observer registered in onSetupComplete.
 */
package com.galvara.fit.ui.program

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseActivity2
import app.coroutines2.BaseViewModel
import com.weldalia.elrotra.databinding.ProgramTncBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import program.ProgramPurchaseViewModel

class ProgramTNCActivity : BaseActivity2() {

    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ProgramTncBinding.inflate(layoutInflater) }
    private val viewModel: ProgramPurchaseViewModel by viewModel()

    override fun createContentView(): View = binding.root

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onIntentExtras(bundle: Bundle) {
        val programName = bundle.getString("tnc-program-name-extra")
        val lastUpdate = bundle.getString("tnc-program-last-update")
        val tncUrl = bundle.getString("tnc-url-extra")
        // Both values are set before the observers exist; LiveData gives the latest value to a
        // later observer, so they still show. A missing extra shows as empty text.
        viewModel.programName.value = programName.orEmpty()
        viewModel.lastUpdate.value = lastUpdate.orEmpty()
        // Without a URL, loadTnc is never called and tncText stays as the view model leaves it.
        if (tncUrl == null) return
        viewModel.loadTnc(tncUrl)
    }

    override fun onSetupComplete() {
        viewModel.programName.observe(this, Observer { updateProgramName(it) })
        viewModel.lastUpdate.observe(this, Observer { updateLastUpdate(it) })
        // descriptionText shows whatever viewModel.tncText holds, not the url from the extras.
        viewModel.tncText.observe(this, Observer { updateDescription(it) })
    }

    override fun onSetupListeners() {
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun updateProgramName(name: String) {
        binding.programNameText.text = name
    }

    private fun updateLastUpdate(lastUpdate: String) {
        binding.lastUpdateText.text = lastUpdate
    }

    private fun updateDescription(description: String) {
        binding.descriptionText.text = description
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
