/*
 * Shows the update notice that StarterScreenActivity starts. onIntentExtras copies the
 * availability ordinal, deep link instruction, Branch data and reference number into
 * StarterViewModel. onPreObserve then shows a dialog or goes home. The dialog can open the store,
 * which finishes this activity, or continue home or finish, depending on availability.
 * navigateToHome forwards the stored payloads to the landing or core screen. Consent states
 * reaching onAction either open ConsentsActivity or go home.
 */
package com.weldalia.elrotra.view.splashscreen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.coroutines2.BaseActivity
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.AppVersionAvailability
import com.galvara.legal.ui.consent.ConsentsActivity
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity
import com.weldalia.elrotra.core.ui.CoreActivity
import com.weldalia.elrotra.databinding.ActivityUpdateNoticeBinding
import app.dialog2.OptionsDialogFragment
import extensions.isNotNullAndNotEmpty
import kotlinx.coroutines.launch
import app.core.NavigationAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.splash.StarterViewModel
import app.splash.ConsentGivenState
import app.splash.ConsentMissingState
import app.splash.ConsentState

class UpdateNoticeActivity : BaseActivity() {

	private val binding by lazy(LazyThreadSafetyMode.NONE) {
		ActivityUpdateNoticeBinding.inflate(layoutInflater)
	}

	override fun createContentView(): View {
		return binding.rootView
	}

	private val viewModel: StarterViewModel by viewModel()
	private val configManager: ConfigurationManager by inject()

	private val consentLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			navigateToHome()
		}

	override fun onIntentExtras(extras: Bundle) {
		// A missing extra (-1) leaves availability null, which onPreObserve treats like UP_TO_DATE.
		// Any other value is an ordinal index, and one outside enumConstants throws.
		provideViewModel().availability = intent.getIntExtra(AppVersionAvailability::class.java.name, -1)
			.takeIf { it != -1 }
			?.let {
				AppVersionAvailability::class.java.enumConstants?.get(it)
			}
		// The untyped getParcelable returns null when the key is absent, as for UPDATE_AVAILABLE
		// starts, which carry no payload.
		provideViewModel().instruction = extras.getParcelable(KEY_NAVIGATE_FROM_DEEP_LINK)
		provideViewModel().branchData = extras.getParcelable(KEY_NAVIGATE_FROM_BRANCH_IO)
		// Defaults to an empty string, which navigateToHome skips.
		provideViewModel().refNo = extras.getString(KEY_REF_NO, "")
	}

	/**
	 * Same consent routing as StarterScreenActivity: the consents screen returns to home through
	 * consentLauncher.
	 */
	override fun onAction(action: NavigationAction) {
		if (action is ConsentState) {
			when (action) {
				is ConsentGivenState -> {
					val intent = Intent(this, ConsentsActivity::class.java).apply {
						putExtra(
							ConsentsActivity.Source::class.java.name,
							ConsentsActivity.Source.LANDING.ordinal
						)
					}
					consentLauncher.launch(intent)
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
				}
				is ConsentMissingState -> navigateToHome()
			}
		}
	}

	override fun provideViewModel(): StarterViewModel = viewModel

	override fun onPreObserve() {
		binding.textView.text = getString(R.string.app_version_name_h1, "3.6.4 (454) ")
		// UPDATE_AVAILABLE lets cancel continue to home. UPDATE_REQUIRED offers only the store or
		// finishing this activity. UP_TO_DATE and null go straight home.
		when (provideViewModel().availability) {
			AppVersionAvailability.UP_TO_DATE -> {
				navigateToHome()
			}
			AppVersionAvailability.UPDATE_AVAILABLE -> {
				showUpdateDialog(
					R.string.dialog_update_available_notice_h0,
					R.string.dialog_update_available_notice_h2,
					{ openStore() },
					{ navigateToHome() },
					TAG_DIALOG_UPDATE_AVAILABLE_NOTICE
				)
			}
			AppVersionAvailability.UPDATE_REQUIRED -> {
				showUpdateDialog(
					R.string.dialog_update_required_notice_title,
					R.string.dialog_common_ok,
					{ openStore() },
					{ finish() },
					TAG_DIALOG_REQUIRED_UPDATE_NOTICE
				)
			}
			null -> {
				navigateToHome()
			}
		}
	}

	/**
	 * The title is always the common error title and the negative button always reads cancel. The
	 * dialog callback's boolean picks the action: true runs positiveAction, false runs
	 * negativeAction.
	 */
	private fun showUpdateDialog(
		message: Int?,
		titlePositiveButton: Int,
		positiveAction: () -> Unit,
		negativeAction: () -> Unit,
		tag: String
	) {
		val title = getString(R.string.dialog_error_title_common)
		// A null message resource becomes an empty message rather than an error.
		val messageText = message?.let { getString(it) }.orEmpty()
		val textPositiveButton = getString(titlePositiveButton)
		val textNegativeButton = getString(R.string.dialog_common_cancel)
		OptionsDialogFragment(
			title,
			messageText,
			textPositiveButton,
			textNegativeButton,
			{ if (it) positiveAction() else negativeAction() }
		).show(
			supportFragmentManager.beginTransaction(),
			tag
		)
	}

	/**
	 * Invoke Google Play Store
	 */
	private fun openStore() {
		// Tries the market scheme first and falls back to the web store URL when no app handles
		// it.
		val marketUri: Uri = Uri.parse(ANDROID_MARKET_URL)
		val webUri: Uri = Uri.parse(ANDROID_STORE_URL)
		try {
			startActivity(Intent(Intent.ACTION_VIEW, marketUri))
		} catch (ex: ActivityNotFoundException) {
			startActivity(Intent(Intent.ACTION_VIEW, webUri))
		}
		// Launched in lifecycleScope, so the finish is dropped if the lifecycle is already
		// destroyed.
		lifecycleScope.launch {
			finish()
		}
	}

	/**
	 * Navigate to Home
	 */
	private fun navigateToHome() {
		// Same destination rule as StarterScreenActivity.navigateToHome, read from the injected
		// ConfigurationManager.
		val destination = if (configManager.isEnableNSHOLanding) 1 else 0
		val mainActivity = when (destination) {
			1 -> NSHOLandingActivity::class.java
			else -> CoreActivity::class.java
		}
		Intent(this, mainActivity).apply {
			// The deep link instruction takes precedence over Branch data. refNo is added only
			// when it is neither null nor empty.
			if (provideViewModel().instruction != null) {
				putExtra(KEY_NAVIGATE_FROM_DEEP_LINK, provideViewModel().instruction)
			} else if (provideViewModel().branchData != null) {
				putExtra(KEY_NAVIGATE_FROM_BRANCH_IO, provideViewModel().branchData)
			}
			if (provideViewModel().refNo.isNotNullAndNotEmpty) {
				putExtra(KEY_REF_NO, provideViewModel().refNo)
			}
			startActivity(this)
		}

		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
		finish()
	}

	/**
	 * The two navigation keys have the same values as in StarterScreenActivity, so extras put
	 * there are read here and passed on under the same names.
	 */
	companion object {
		private const val KEY_NAVIGATE_FROM_DEEP_LINK = "KEY_NAVIGATE_FROM_DEEP_LINK"
		private const val KEY_NAVIGATE_FROM_BRANCH_IO = "KEY_NAVIGATE_FROM_BRANCH_IO"
		private const val KEY_REF_NO = "refNo"

		private const val ANDROID_MARKET_URL = "market://details?id=com.weldalia.elrotra"
		private const val ANDROID_STORE_URL =
			"https://play.google.com/store/apps/details?id=com.weldalia.elrotra"
		private const val TAG_DIALOG_UPDATE_AVAILABLE_NOTICE = "DIALOG_UPDATE_AVAILABLE_NOTICE"
		private const val TAG_DIALOG_REQUIRED_UPDATE_NOTICE = "DIALOG_UPDATE_REQUIRED_NOTICE"
	}
}
