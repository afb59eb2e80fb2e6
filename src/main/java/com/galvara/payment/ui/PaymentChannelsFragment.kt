package com.galvara.payment.ui

import app.payment.checkout.PaymentChannelResultListener
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.coroutines2.BaseDialogFragment
import app.dialog2.LongLoadingDialogFragment
import app.payment.checkout.ChannelActionHandler
import app.payment.checkout.PaymentChannelViewModel
import app.payment.checkout.PaymentChannelsAction
import app.payment.checkout.PaymentChannelsFragmentArgs
import app.payment.checkout.RequestPermissionForEKYC
import app.payment.checkout.requestLocationPermission
import app.payment.ui.PaymentChannelAdapter
import com.galvara.core.model.ekyc.EKYCPayload
import app.SelectedPaymentChannelJson
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.ChannelType
import com.galvara.core.model.payment.EligibleCoverage
import com.galvara.ekyc.ui.EKYCContract
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPaymentChannelsBinding
import app.core.NavigationAction
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class PaymentChannelsFragment : BaseDialogFragment(R.layout.fragment_payment_channels, false) {

    private val binding by bindViewBinding(FragmentPaymentChannelsBinding::bind)
    val navArgs by navArgs<PaymentChannelsFragmentArgs>()
    /**
     * The navigation arguments are passed to the view model factory through Koin, so the view
     * model is built with this screen's arguments.
     */
    override val viewModel by viewModel<PaymentChannelViewModel> { parametersOf(navArgs) }

    // Starts the eKYC flow and hands its result back to the view model
    private val ekycLauncher = registerForActivityResult(EKYCContract()) { result ->
        viewModel.onEkycResult(result)
    }

    /**
     * The first callback handles a tapped channel (ChannelActionHandler); the second opens the
     * add flow of an addable channel type (PaymentChannelsAction kind 14).
     */
    val channelAdapter = PaymentChannelAdapter(
        ChannelActionHandler(this, 0),
        PaymentChannelsAction(this, 14)
    )

    /** The long loading dialog of an eligibility check, while one runs. */
    var coverageLoadingDialog: LongLoadingDialogFragment? = null

    /**
     * The channel list is requested as soon as the views are set up, before any observer in
     * onViewReady is attached.
     */
    override fun setupViews() {
        viewModel.fetchPaymentChannels()

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = channelAdapter

        // A card saved on its sheet reloads the list; a card kept for this payment only is the chosen channel.
        setFragmentResultListener("request-add-card") { key, bundle ->
            if (SelectedPaymentChannelJson.fromJson(bundle.getString("bundle-added-card")).subChannel is ChannelModel.OneTimeUseCard) PaymentChannelResultListener(this, 0).invoke(key, bundle)
            else viewModel.fetchPaymentChannels()
        }

        // A wallet added on its sheet is the chosen channel.
        setFragmentResultListener("request-add-phone-number") { key, bundle -> PaymentChannelResultListener(this, 1).invoke(key, bundle) }

        // Leaving without a choice tells the checkout so (it may close when nothing is chosen).
        binding.toolbarLayout.setOnClickListener {
            setFragmentResult("payment-channel-back-button", Bundle())
            findNavController().popBackStack()
        }
    }

    /**
     * Only the identity-check request is handled here; any other action reaching this screen is
     * ignored.
     */
    override fun onAction(action: NavigationAction) {
        // The eKYC session id and url come from the action, and the outcome returns through
        // ekycLauncher.
        if (action is RequestPermissionForEKYC) {
            ekycLauncher.launch(EKYCPayload(action.sessionId, action.sessionUrl))
        }
    }


    /**
     * Every observer is tied to viewLifecycleOwner, so observers are dropped with the view and
     * attached again when the view is recreated. Each event goes to the PaymentChannelsAction
     * kind that handles its type.
     */
    override fun onViewReady() {
        with(viewModel) {
            observe(paymentChannelGroups, 15)
            observe(selectedPaymentChannelResult, 5)
            observe(insuranceDetailResult, 7)
            employeeBenefitResult.observe(viewLifecycleOwner) { retrieveEmployeeBenefitDetail() }
            observe(campaignLocationResult, 9)
            campaignLocationRequest.observe(viewLifecycleOwner) { coverageUrl ->
                viewLifecycleOwner.lifecycleScope.launch { requestLocationPermission(this@PaymentChannelsFragment, viewModel, coverageUrl) }
            }
            observe(isLoadingEventLiveData, 2)
            observe(insuranceLoadingEvent, 2)
            observe(insuranceCoverage, 8)
            observe(insuranceNotEligibleEvent, 10)
            observe(eligibilityServiceUnavailableEvent, 11)
            observe(healthPackageNotEligibleEvent, 12)
            observe(employeeBenefitCoverage, 16)
            observe(benefitConditionNotMetEvent, 20)
            observe(benefitNotEffectiveYetEvent, 0)
            observe(benefitExpiredEvent, 1)
            observe(benefitLimitExceededEvent, 18)
            observe(benefitDepartmentNotEligibleEvent, 19)
            observe(campaignCoverage, 17)
            observe(campaignCoverageError, 3)
            observe(permissionDeniedEvent, 4)
            permissionDismissedEvent.observe(viewLifecycleOwner) { PaymentChannelsAction(this@PaymentChannelsFragment, 6).invoke(Unit) }
            locationErrorEvent.observe(viewLifecycleOwner) { PaymentChannelsAction(this@PaymentChannelsFragment, 6).invoke(Unit) }
        }
    }

    private fun observe(event: LiveData<*>, kind: Int) {
        event.observe(viewLifecycleOwner) { PaymentChannelsAction(this, kind).invoke(it) }
    }

    /**
     * Reads whatever coverage result the view model holds right now. If none has arrived yet, the
     * number falls back to -1 and the id is null, and both are still posted.
     */
    fun selectCoverage(coverage : EligibleCoverage) {
        when (coverage) {
            is EligibleCoverage.Insurance -> {
                val channelType = ChannelType.INSURANCE.type
                // The result's first element is the id of the channel group.
                val channelId = viewModel.insuranceDetailResult.value?.first?.toInt() ?: -1
                val insuranceId = viewModel.insuranceDetailResult.value?.second?.bindingId
                viewModel.postSelectedPaymentChannel(channelType, channelId, insuranceId, coverage)
            }
            is EligibleCoverage.EmployeeBenefit -> {
                val channelType = ChannelType.EMPLOYEE_BENEFIT.type
                val channelId = viewModel.employeeBenefitResult.value?.first?.toInt() ?: -1
                val benefitId = viewModel.employeeBenefitResult.value?.second?.benefitId
                viewModel.postSelectedPaymentChannel(channelType, channelId, benefitId, coverage)
            }
            is EligibleCoverage.Campaign -> {
                val channelType = ChannelType.CAMPAIGN.type
                // As in the other branches, the result's first element is the id of the channel
                // group, or -1 when no result exists.
                val channelId = viewModel.campaignLocationResult.value?.first?.toInt() ?: -1
                val campaignId = viewModel.campaignLocationResult.value?.second?.campaignId
                viewModel.postSelectedPaymentChannel(channelType, channelId, campaignId, coverage)
            }
        }
    }

}
