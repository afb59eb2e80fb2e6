/*
 * Shows a program's name and its terms, taken from two launch extras. The name is written straight
 * into agreementData. The terms are requested from the view model only when a URL was passed. Both
 * values reach the layout through observers registered in onSetupComplete.
 */
package com.galvara.fit.ui

import app.activeplans.AgreementByUrlViewModel
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.base.BaseActivity2
import app.coroutines2.BaseViewModel
import com.weldalia.elrotra.databinding.ActivePlansTncBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivePlansTNCActivity : BaseActivity2() {

    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ActivePlansTncBinding.inflate(layoutInflater) }
    private val viewModel: AgreementByUrlViewModel by viewModel()

    override fun createContentView(): View = binding.root

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onIntentExtras(bundle: Bundle) {
        val programName = bundle.getString("tnc-program-name-extra")
        val tncUrl = bundle.getString("tnc-url-extra")
        // LiveData gives its latest value to an observer added later, so the name still shows
        // although it is set before observing.
        viewModel.agreementData.value = programName.orEmpty()
        // With no URL, no terms are requested and termsText keeps whatever the layout holds.
        if (tncUrl == null) return
        viewModel.loadTerms(tncUrl)
    }

    override fun onSetupComplete() {
        viewModel.agreementData.observe(this, Observer { binding.programNameText.text = it })
        viewModel.termsData.observe(this, Observer { binding.termsText.text = it })
    }

    override fun onSetupListeners() {
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
