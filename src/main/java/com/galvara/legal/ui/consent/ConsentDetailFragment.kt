/*
 * Shows one consent's title and HTML text, with a switch and an accept button that let the user
 * give or withdraw it. The view model loads the detail for the id in the nav argument, and each
 * model it emits redraws the screen. Accepting or rejecting calls the view model. Its success or
 * not-found action shows a toast and reloads the detail, so the switch matches the stored state. A
 * flag that survives recreation records that an update has been sent.
 */
package com.galvara.legal.ui.consent

import android.os.Bundle
import android.view.View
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
import com.bumptech.glide.parseHtml
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.bindViewBinding

class ConsentDetailFragment : BaseDialogFragment(R.layout.fragment_consent_detail, false) {

    /**
     * Set when an accept or reject is sent and cleared when the view model answers; saved in
     * onSaveInstanceState and restored in onRestoreState.
     */
    private var isTryUpdateConsent = false

    val binding by bindViewBinding(FragmentConsentDetailBinding::bind)

    private val navArgs: ConsentDetailFragmentArgs by navArgs()

    override val viewModel: ConsentViewModel by viewModel()


    override fun onFreshStart() {
        viewModel.getConsentDetailById(navArgs.consentIdNavParam.toInt())
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        isTryUpdateConsent = savedInstanceState.getBoolean("save-state-is-try-update-consent", false)
    }

    /** True while the screen itself sets the switch, so that only the user's changes are answered. */
    private var isSwitchHandled = false

    /**
     * Parsed on every read from the string argument that ConsentDetailActivity writes from an Int.
     */
    private val consentId: Int get() = navArgs.consentIdNavParam.toInt()

    override fun setupViews() {
        // Tapping the toolbar closes the whole activity rather than popping the nav stack.
        binding.layoutToolbar.setOnClickListener {
            activity?.finish()
        }
        // Every switch change goes through onSwitchChanged, which drops the ones made by
        // showConsented.
        binding.switchButton.setOnCheckedChangeListener { _, isChecked -> onSwitchChanged(isChecked) }
        binding.btnAcceptAll.setOnClickListener { accept() }
    }

    override fun onViewReady() {
        viewModel.consentState.observe(viewLifecycleOwner) { consent: ConsentDetailUIModel ->
            binding.layoutToolbar.setTitle(consent.title)
            binding.txtTitle.text = consent.title
            binding.txtDetail.text = consent.consentInfo.parseHtml()
            // Only true turns the switch on, so a null consented shows as off, with the accept
            // button visible.
            showConsented(consent.consented == true)
        }
    }

    /** Shows whether the consent is given, without taking it for the user's choice. */
    private fun showConsented(consented: Boolean) {
        isSwitchHandled = true
        binding.switchButton.isChecked = consented
        isSwitchHandled = false
        binding.btnAcceptAll.visibility = if (consented) View.GONE else View.VISIBLE
    }

    /** Switching on accepts the consent; switching off asks first, and withdraws it once confirmed. */
    private fun onSwitchChanged(isChecked: Boolean) {
        if (isSwitchHandled) return
        if (isChecked) {
            accept()
        } else {
            // Cancel calls showConsented(true) to put the switch back on, and the guard flag keeps
            // that from being taken as a new change.
            showConfirmationDialog(
                title = R.string.consent_detail_reject_title,
                description = R.string.consent_detail_reject_message,
                primaryBtnText = R.string.consent_detail_reject_confirm,
                secondaryBtnText = R.string.common_cancel,
                primaryAction = {
                    isTryUpdateConsent = true
                    viewModel.rejectConsent(consentId)
                },
                secondaryAction = { showConsented(true) },
                dialogTag = "consent_not_confirm_dialog",
            )
        }
    }

    private fun accept() {
        isTryUpdateConsent = true
        viewModel.acceptConsent(consentId)
    }

    override fun onAction(action: NavigationAction) {
        when (action) {
            is ConsentSuccess -> {
                // Reloading after the toast makes the switch and button show the stored state, not
                // just the user's tap.
                SuccessToastDialog(getString(R.string.dialog_message_update_consent_success)) {}.show(parentFragmentManager.beginTransaction(), "UpdateConsentSuccess")
                isTryUpdateConsent = false
                viewModel.getConsentDetailById(consentId)
            }

            is ConsentNotFound -> {
                // A failed update also reloads, which moves the switch back to the stored value.
                FailedToastDialog(getString(R.string.dialog_message_update_consent_failed)).show(parentFragmentManager.beginTransaction(), "UpdateConsentFail")
                isTryUpdateConsent = false
                viewModel.getConsentDetailById(consentId)
            }

            else -> {
                // no-op
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the flag under the same key that onRestoreState reads, where a missing key
        // restores false.
        outState.putBoolean("save-state-is-try-update-consent", isTryUpdateConsent)
    }

    override fun onPostCreate() {
        activity?.finish()
    }
}
