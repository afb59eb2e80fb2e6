package com.galvara.payment.ui

import app.payment.ui.PaymentChannelAdapter
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.coroutines2.BaseDialogFragment
import app.payment.checkout.PaymentChannelViewModel
import app.payment.checkout.PaymentChannelsAction
import app.payment.checkout.PaymentChannelsFragmentArgs
import com.galvara.core.model.ekyc.EKYCPayload
import com.galvara.core.model.payment.ChannelType
import com.galvara.core.model.payment.EligibleCoverage
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPaymentChannelsBinding
import app.core.NavigationAction
import dialog.InsuranceDialog
import ekyc.EkycRequest
import ekyc.EkycResultContract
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
    private val ekycLauncher = registerForActivityResult(EkycResultContract()) { result ->
        viewModel.onEkycResult(result)
    }

    /**
     * The first callback selects a channel directly in the view model; the second goes through
     * selectCoverage, which adds the ids from the latest coverage results.
     */
    val channelAdapter = PaymentChannelAdapter(
        { channel -> viewModel.selectChannel(channel) },
        { coverage -> selectCoverage(coverage) }
    )

    var insuranceDialog: InsuranceDialog? = null

    /**
     * The summary token fetch starts as soon as the views are set up, before any observer in
     * onViewReady is attached.
     */
    override fun setupViews() {
        viewModel.run {
            launchWithMessage {
                fetchPaymentSummaryToken()
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = channelAdapter

        // These keys must match the keys used by the add-card and add-phone-number destinations,
        // or their results never reach the view model.
        setFragmentResultListener("request-add-card") { _, bundle ->
            viewModel.onCardAdded(bundle)
        }

        setFragmentResultListener("request-add-phone-number") { _, bundle ->
            viewModel.onPhoneNumberAdded(bundle)
        }

        binding.btnContinue.setOnClickListener {
            viewModel.onContinueClicked()
        }
    }

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    /**
     * Only PaymentChannelsAction is handled here; any other action reaching this screen is
     * ignored.
     */
    override fun handleAction(action: NavigationAction) {
        // The eKYC session id and url come from the action, and the outcome returns through
        // ekycLauncher.
        if (action is PaymentChannelsAction) {
            ekycLauncher.launch(EkycRequest(EKYCPayload(action.sessionId, action.sessionUrl)))
        }
    }


    /**
     * Every observer is tied to viewLifecycleOwner, so observers are dropped with the view and
     * attached again when the view is recreated.
     */
    override fun onViewReady() {
        viewModel.paymentChannelGroups.observe(viewLifecycleOwner) {
            channelAdapter.submitList(it)
        }
        viewModel.selectedPaymentChannelResult.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        // No new list is submitted for these results, so every row is rebound to pick up the
        // changed state.
        viewModel.insuranceDetailResult.observe(viewLifecycleOwner) {
            channelAdapter.notifyDataSetChanged()
        }

        viewModel.selectCashInstantMethodEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(PaymentChannelsFragmentDirections.actionPaymentChannelsFragmentToInstantSliderFragment())
        }

        viewModel.campaignLocationResult.observe(viewLifecycleOwner) {
            channelAdapter.notifyDataSetChanged()
        }

        viewModel.openBrowserPaymentEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(PaymentChannelsFragmentDirections.actionPaymentChannelsFragmentToPaymentWebViewFragment(url = it))
        }
        // The empty observer keeps the token LiveData active while the view exists; the value
        // itself is not used here.
        viewModel.paymentSummaryToken.observe(viewLifecycleOwner) { }
        viewModel.invoiceMissingEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(PaymentChannelsFragmentDirections.actionPaymentChannelsFragmentToInvoiceMissingDialog())
        }
        // Both addCashIdEvent and paylaterAccountEvent open the same destination.
        viewModel.addCashIdEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(PaymentChannelsFragmentDirections.actionPaymentChannelsFragmentToAddAkulakuCustomerIdFragment())
        }
        viewModel.employeeBenefitResult.observe(viewLifecycleOwner) {
            channelAdapter.notifyDataSetChanged()
        }
        viewModel.removeCashIdEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(PaymentChannelsFragmentDirections.actionPaymentChannelsFragmentToRemoveAkulakuCustomerIdDialog(customerId = it))
        }
        viewModel.paylaterAccountEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(PaymentChannelsFragmentDirections.actionPaymentChannelsFragmentToAddAkulakuCustomerIdFragment())
        }
        viewModel.addCardEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(PaymentChannelsFragmentDirections.actionPaymentChannelsFragmentToCreditDebitCardFragment(data = it))
        }
        viewModel.addPhoneNumberEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(PaymentChannelsFragmentDirections.actionPaymentChannelsFragmentToAddPhoneNumberDialog(data = it))
        }
        viewModel.appointmentConfirmationEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(PaymentChannelsFragmentDirections.actionPaymentChannelsFragmentToAppointmentConfirmationFragment())
        }
        viewModel.paymentFailureEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(PaymentChannelsFragmentDirections.actionPaymentChannelsFragmentToPaymentFailureFragment(paymentRef = it))
        }
        viewModel.coverageChangedEvent.observe(viewLifecycleOwner) {
            channelAdapter.notifyDataSetChanged()
        }
        viewModel.channelRemovedEvent.observe(viewLifecycleOwner) {
            channelAdapter.notifyDataSetChanged()
        }
        // The continue button's enabled state comes only from the view model, never from this
        // screen.
        viewModel.continueButtonEnabled.observe(viewLifecycleOwner) {
            binding.btnContinue.isEnabled = it
        }
        viewModel.checkoutCompletedEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        viewModel.insuranceLocationEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(PaymentChannelsFragmentDirections.actionPaymentChannelsFragmentToInsuranceLocationFragment())
        }
    }

    /**
     * Reads whatever coverage result the view model holds right now. If none has arrived yet, the
     * number falls back to -1 and the id is null, and both are still posted.
     */
    fun selectCoverage(coverage : EligibleCoverage) {
        when (coverage) {
            is EligibleCoverage.Insurance -> {
                val channeleType = ChannelType.INSURANCE.type
                // This local binding shadows the view binding property; it holds the result's
                // first element as an Int.
                val binding = viewModel.insuranceDetailResult.value?.first?.toInt() ?: -1
                val insuranceId = viewModel.insuranceDetailResult.value?.second?.bindingId
                viewModel.postSelectedPaymentChannel(channeleType, binding, insuranceId, coverage)
            }
            is EligibleCoverage.EmployeeBenefit -> {
                val channeleType = ChannelType.EMPLOYEE_BENEFIT.type
                val binding = viewModel.employeeBenefitResult.value?.first?.toInt() ?: -1
                val benefitId = viewModel.employeeBenefitResult.value?.second?.benefitId
                viewModel.postSelectedPaymentChannel(channeleType, binding, benefitId, coverage)
            }
            is EligibleCoverage.Campaign -> {
                val channelType = ChannelType.CAMPAIGN.type
                // Campaign posts a location number where the other branches post their first
                // element, for example 12 from a result whose first element is 12, or -1 when no
                // result exists.
                val locationId = viewModel.campaignLocationResult.value?.first?.toInt() ?: -1
                val campaignId = viewModel.campaignLocationResult.value?.second?.campaignId
                viewModel.postSelectedPaymentChannel(channelType, locationId, campaignId, coverage)
            }
        }
    }

}
