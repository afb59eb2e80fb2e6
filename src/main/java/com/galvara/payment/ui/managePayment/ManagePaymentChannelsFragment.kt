package com.galvara.payment.ui.managePayment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines2.BaseDialogFragment as BaseFragment
import base.launchWithMessage
import callbacks.FactoryProducers
import callbacks.FunctionObserver
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentManagePaymentChannelsBinding
import viewbinding.viewBinding
import di.ScopeProvider
import managepayment.ManagePaymentChannelsViewModel
import managepayment.ManagePaymentProducers
import managepayment.PaymentChannelsCallbacks
import managepayment.PaymentChannelsListeners
import paymentviews.PaymentChannelAdapter

@StabilityInferred(parameters = 0)
class ManagePaymentChannelsFragment :
    BaseFragment(
        R.layout.fragment_manage_payment_channels,
        false,
    ) {

    val binding by viewBinding(FragmentManagePaymentChannelsBinding::bind)

    private val viewModelLazy: Lazy<ManagePaymentChannelsViewModel>

    init {
        val ownerProducer = ManagePaymentProducers(this, 1)
        val scope = ScopeProvider.getScope(this)
        val factoryProducer = FactoryProducers(11, ownerProducer, scope)
        viewModelLazy = createViewModelLazy(
            ManagePaymentChannelsViewModel::class,
            ManagePaymentProducers(ownerProducer, 2),
            factoryProducer,
        )
    }

    override val viewModel: ManagePaymentChannelsViewModel get() = viewModelLazy.value

    /**
     * Built with the fragment rather than the view. The same adapter instance is reattached each
     * time setupViews runs.
     */
    val adapter = PaymentChannelAdapter(
        PaymentChannelsCallbacks(this, 0),
        PaymentChannelsCallbacks(this, 1),
    )

    override fun onViewReady() {
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and
        // re-added on the next onViewReady.
        viewModel.paymentChannels.observe(
            viewLifecycleOwner,
            FunctionObserver(PaymentChannelsCallbacks(this, 2), 15),
        )
        viewModel.stateEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(PaymentChannelsCallbacks(this, 3), 15),
        )
        viewModel.actionEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(PaymentChannelsCallbacks(this, 4), 15),
        )
        viewModel.screenState.observe(
            viewLifecycleOwner,
            FunctionObserver(PaymentChannelsCallbacks(this, 5), 15),
        )
    }

    override fun setupViews() {
        val channelsViewModel = viewModel
        // The card list is requested again on every setupViews call, not only the first.
        channelsViewModel.launchWithMessage { channelsViewModel.loadCardList() }
        // A vertical, non-reversed list.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.cancelButton.setOnClickListener(PaymentChannelsListeners(this, 0))
        binding.doneButton.setOnClickListener(PaymentChannelsListeners(this, 2))
    }
}
