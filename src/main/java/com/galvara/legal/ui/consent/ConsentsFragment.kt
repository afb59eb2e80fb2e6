/*
 * Lists the user's consents, submits the choices and ends the activity with a result. The source
 * argument goes to the view model: REGISTRATION loads the consent list, while LANDING loads user
 * data. The view model answers with actions. One shows a required-consent warning. Others finish
 * the activity as cancelled or OK, or hand back to the terms page with the accepted and rejected
 * ids in the result intent. The save button is enabled only while the list has rows.
 */
package com.galvara.legal.ui.consent

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import com.galvara.legal.R
import com.galvara.legal.databinding.FragmentConsentsBinding
import com.galvara.legal.model.consent.AcceptedConsentsNavParam
import com.galvara.legal.model.consent.ConsentDataUIModel
import com.galvara.legal.model.consent.RejectedConsentsNavParam
import consent.ConsentCompleted
import consent.ConsentDismissed
import consent.ConsentListAction
import consent.ConsentSubmitAction2
import consent.DisplayRequireConsentWarningDialog
import consent.SendBackToMainTermPage
import consent.showRequiredConsentDialog
import app.core.NavigationAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class ConsentsFragment : BaseDialogFragment(R.layout.fragment_consents, false) {

    val binding by bindViewBinding(FragmentConsentsBinding::bind)

    val navArgs: ConsentsFragmentArgs by navArgs()

    override val viewModel: ConsentViewModel by viewModel {
        // Koin passes the nav source into the view model's constructor parameters.
        parametersOf(navArgs.source)
    }


    override fun onFreshStart() {
        when (viewModel.source) {
            ConsentsActivity.Source.REGISTRATION -> viewModel.getConsents()
            ConsentsActivity.Source.LANDING -> viewModel.getUserData()
        }
    }

    override fun onAction(action: NavigationAction) {
        when (action) {
            is DisplayRequireConsentWarningDialog -> {
                // Only the first unconsented item's title is shown, so with three missing consents
                // just the first is named; the cast expects ConsentDataUIModel items.
                val titleConsent = (action.notConsentedList[0] as ConsentDataUIModel).title
                showRequiredConsentDialog(
                    title = titleConsent,
                    message = getString(R.string.dialog_message_require_consent),
                    buttonText = getString(R.string.button_accept),
                    onButtonClick = {}
                )
            }

            is ConsentDismissed -> {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }

            is ConsentCompleted -> {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }

            is SendBackToMainTermPage -> {
                activity?.let {
                    val resultIntent = Intent()
                    resultIntent.putExtra("accept-consents-extra", AcceptedConsentsNavParam(action.acceptedConsents))
                    resultIntent.putExtra("reject-consents-extra", RejectedConsentsNavParam(action.rejectedConsents))
                    // Result code 200 with both id lists marks a hand-back to the terms page,
                    // distinct from RESULT_OK and RESULT_CANCELED.
                    it.setResult(200, resultIntent)
                    it.finish()
                }
            }
        }
    }

    override fun onViewReady() {
        viewModel.consentLiveData.observe(viewLifecycleOwner) { consents: List<ConsentDataUIModel> ->
            // One row a consent, each with its consent / do-not-consent choice.
            ConsentListAction(this, 0).invoke(consents)
            // An empty list leaves nothing to submit, so saving is disabled.
            binding.btnSave.isEnabled = consents.isNotEmpty()
        }
    }

    override fun onPostCreate() {
        activity?.finish()
    }

    override fun setupViews() {
        if (navArgs.source == ConsentsActivity.Source.REGISTRATION) {
            // In registration the toolbar icon asks the view model to hand back to the terms page.
            binding.layoutToolbar.setOnIconButtonListener {
                viewModel.sendBackToMainTermPage()
            }
        }
        else if (navArgs.source == ConsentsActivity.Source.LANDING) {
            // For LANDING the toolbar is hidden, and ConsentsActivity also ignores back there.
            binding.layoutToolbar.isVisible = false
        }

        binding.btnSave.setOnClickListener {
            submitConsents()
        }
    }

    /** Sends the choices made in the rows (see ConsentSubmitAction2). */
    fun submitConsents() {
        ConsentSubmitAction2(this, 2).invoke()
    }
}
