/*
 * Shows the main terms and conditions and sends the user on to PIN setup, either directly or after
 * a consent screen. onFreshStart asks the view model for the terms and the privacy policy, and
 * onViewReady renders the terms text as HTML once it arrives. onAction picks one of three
 * StepMarker branches: go straight to PIN setup, launch ConsentsActivity and navigate from its
 * result, or show an info dialog. Both navigation paths pass the current terms and policy
 * versions, using -1 for any that have not loaded.
 */
package com.galvara.iam.ui

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth2.ActionMainTermToPinSetup
import app.auth2.MainTermFragmentArgs
import app.auth2.BaseMarker
import app.auth2.StepMarker
import app.auth2.TermsActionLambda
import app.auth2.TermsAndPrivacyViewModel
import app.coroutines2.BaseDialogFragment
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentMainTermAndConditionBinding
import com.galvara.legal.model.consent.AcceptedConsentsNavParam
import com.galvara.legal.model.consent.RejectedConsentsNavParam
import com.galvara.legal.model.consent.TermConditionAndPolicyNavParam
import com.galvara.legal.ui.consent.ConsentsActivity
import app.core.NavigationAction
import androidx.core.content.IntentCompat
import com.bumptech.glide.parseHtml
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import viewbinding.viewBinding

class MainTermAndConditionFragment() : BaseDialogFragment(R.layout.fragment_main_term_and_condition, false) {

    private val navArgs: MainTermFragmentArgs by navArgs()

    val binding by viewBinding(FragmentMainTermAndConditionBinding::bind)
    override val viewModel: TermsAndPrivacyViewModel by koinViewModel()

    private val consentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // ConsentsActivity answers 200 with the accepted and rejected consents; missing extras
        // become empty lists and missing versions -1.
        if (result.resultCode == 200) {
            val accepted = result.data?.let { IntentCompat.getParcelableExtra(it, "accept-consents-extra", AcceptedConsentsNavParam::class.java) }
            val rejected = result.data?.let { IntentCompat.getParcelableExtra(it, "reject-consents-extra", RejectedConsentsNavParam::class.java) }
            // This builds the same arguments as the openPinSetup branch, except that the consent
            // lists come from the activity result instead of being empty.
            findNavController().navigate(
                ActionMainTermToPinSetup(
                    navArgs.registerNavParam,
                    TermConditionAndPolicyNavParam(
                        viewModel.termAndConditionLiveData.value?.version ?: -1,
                        viewModel.privacyPolicyLiveData.value?.version ?: -1,
                    ),
                    AcceptedConsentsNavParam(accepted?.acceptedConsents ?: emptyList()),
                    RejectedConsentsNavParam(rejected?.rejectedConsents ?: emptyList())
                )
            )
        }
    }

    override fun setupViews() {
        binding.termAndConditionLayout.setOnIconButtonListener(TermsActionLambda(this, 0))
        binding.consentTextLayout.setOnTextClickListener(TermsActionLambda(this, 1))
        binding.buttonsLayout.setOnClickListener(TermsActionLambda(this, 2))
    }

    override fun onFreshStart() {
        // Navigation later reads the versions from these two LiveData values, so navigating before
        // either fetch delivers sends -1 for that version.
        viewModel.fetchMainTermAndCondition()
        viewModel.fetchMainPrivacyPolicy()
    }

    override fun onViewReady() {
        // Only the terms text is shown; the privacy policy LiveData is read only for its version
        // when navigating.
        viewModel.termAndConditionLiveData.observe(viewLifecycleOwner) { binding.tvAgreementDetail.text = it.text.parseHtml() }
    }

    override fun onPostCreate() {
        // With inclusive set to false, every destination above mainFragment is popped and
        // mainFragment itself stays on the back stack.
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    override fun onAction(action: NavigationAction) {

        // Any action that is not a BaseMarker is ignored.
        val navigationAction = action as? BaseMarker ?: return

        when (navigationAction) {
            StepMarker.openPinSetup -> {
                // This direct path always sends empty accepted and rejected lists; only the
                // consentLauncher result fills them.
                val action = ActionMainTermToPinSetup(
                    navArgs.registerNavParam,
                    TermConditionAndPolicyNavParam(
                        viewModel.termAndConditionLiveData.value?.version
                            ?: -1,
                        viewModel.privacyPolicyLiveData.value?.version
                            ?: -1,
                    ),
                    AcceptedConsentsNavParam(
                        emptyList()
                    ),
                    RejectedConsentsNavParam(
                        emptyList()
                    )
                )
                findNavController().navigate(action)

            }
            StepMarker.openConsents -> {
                val consentIntent = Intent(context, ConsentsActivity::class.java).apply {
                    val source = ConsentsActivity.Source.REGISTRATION
                    // The source is sent as its ordinal, keyed by the enum class's full name, so
                    // the receiver must read an Int under the same key and map it back by
                    // position. Reordering the Source constants would change what the number
                    // means.
                    putExtra(ConsentsActivity.Source::class.java.name, source.ordinal)
                }
                consentLauncher.launch(consentIntent)

            }
            StepMarker.termsUnchecked -> showInfoDialog(
                description = R.string.unaccepted_term_and_condition_content,
                buttonText = R.string.common_i_understand,
                retryCallback = null,
                dialogTag = "unaccepted_term_and_condition_dialog"
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
