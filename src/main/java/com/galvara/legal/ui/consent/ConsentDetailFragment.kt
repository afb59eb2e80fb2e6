package com.galvara.legal.ui.consent

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import com.galvara.legal.R
import com.galvara.legal.databinding.FragmentConsentDetailBinding
import com.galvara.legal.model.consent.ConsentDetailUIModel
import consent.ConsentDetailFragmentArgs
import consent.ConsentNotFound
import consent.ConsentSuccess
import consent.ConsentViewModel
import app.core.NavigationAction
import app.dialog2.FailedToastDialog
import app.dialog2.SuccessToastDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.bindViewBinding

class ConsentDetailFragment : BaseDialogFragment(R.layout.fragment_consent_detail, false) {

    /**
     * Kept in the saved state so it survives recreation, and cleared once either update result
     * arrives.
     */
    private var isTryUpdateConsent = false

    val binding by bindViewBinding(FragmentConsentDetailBinding::bind)

    private val navArgs: ConsentDetailFragmentArgs by navArgs()

    override val viewModel: ConsentViewModel by viewModel()


    override fun onFreshStart() {
        // toInt throws on a non-numeric argument; the detail activity always sends a stringified
        // Int.
        viewModel.getConsentDetailById(navArgs.consentIdNavParam.toInt())
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        // Defaults to false when the bundle has no saved flag.
        isTryUpdateConsent = savedInstanceState.getBoolean("save-state-is-try-update-consent", false)
    }

    override fun setupViews() {
        // The toolbar icon closes the whole activity rather than popping this destination.
        binding.layoutToolbar.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onViewReady() {
        viewModel.consentState.observe(viewLifecycleOwner) { consent: ConsentDetailUIModel ->
            binding.layoutToolbar.setTitle(consent.title)
        }
    }

    override fun onAction(action: NavigationAction) {
        when (action) {
            is ConsentSuccess -> {
                // Both result dialogs are shown on the parent fragment manager under fixed tags.
                SuccessToastDialog(getString(R.string.dialog_message_update_consent_success)) {}.show(parentFragmentManager.beginTransaction(), "UpdateConsentSuccess")
                isTryUpdateConsent = false
            }

            is ConsentNotFound -> {
                FailedToastDialog(getString(R.string.dialog_message_update_consent_failed)).show(parentFragmentManager.beginTransaction(), "UpdateConsentFail")
                isTryUpdateConsent = false
            }

            else -> {
                // no-op
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        // This key must match the one read in onRestoreState.
        outState.putBoolean("save-state-is-try-update-consent", isTryUpdateConsent)
    }

    override fun onPostCreate() {
        activity?.finish()
    }
}
