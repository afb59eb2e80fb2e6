/*
 * Shows one of two agreement pages in a web view, picked by a key in the launching intent's
 * extras. onIntentExtras stores the key on TermsViewModel and starts the matching load.
 * onPreObserve sets the header title from the same key, and onSetupComplete loads each URL the
 * view model publishes.
 */
package com.weldalia.elrotra.view.agreementview

import app.agreement.TermsViewModel
import android.os.Bundle
import android.view.View
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.weldalia.elrotra.R
import app.ui.binding.AgreementViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("MagicNumber")
class AgreementActivity : BaseActivity() {

	private val binding by lazy(LazyThreadSafetyMode.NONE) { AgreementViewBinding.inflate(layoutInflater) }
	private val viewModel: TermsViewModel by viewModel()

	override fun provideViewModel(): BaseViewModel = viewModel

	override fun onIntentExtras(extras: Bundle) {
		// A missing extra becomes an empty string, which matches neither key, so no load starts
		// and no title is set.
		viewModel.currentUrl =
			extras.getString("AGREEMENT-VIEW-EXTRA") ?: ""
		if (viewModel.currentUrl == "KEY-TERM-AND-CONDITION") {
			viewModel.launchWithMessage { viewModel.loadTermAndCondition() }
		} else if (viewModel.currentUrl == "KEY-REQUEST-POLICY") {
			viewModel.launchWithMessage { viewModel.loadRequestPolicy() }
		}
	}

	override fun createContentView(): View {
		return binding.root
	}

	override fun onSetupComplete() {
		// Bound to this activity's lifecycle; each new URL reloads the web view.
		viewModel.urlLiveData.observe(this) {
			binding.webView.loadUrl(it)
		}
	}

	override fun onPreObserve() {
		binding.elroTraHeadView.setOnIconButtonListener {
			onBackPressed()
		}
		// Reads the key stored by onIntentExtras, so that must run first or no title is set.
		if (viewModel.currentUrl == "KEY-TERM-AND-CONDITION") {
			binding.headerTitle.text = getString(R.string.term_of_use)
		} else if (viewModel.currentUrl == "KEY-REQUEST-POLICY") {
			binding.headerTitle.text = getString(R.string.header_privacy_policy)
		}
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
