/*
 * Shows a bottom sheet where the user enters a phone number to add a TrueMoney wallet for a single
 * payment channel. onCreateView binds the toolbar and the phone number view. onPreObserve ties
 * them to dismissal and to the view model's addTrueMoney. onSetupComplete handles two view model
 * outcomes. A selected channel just dismisses the sheet. A selected sub-channel sends a channel
 * built from the given channel's fields plus the observed value back as a JSON fragment result,
 * then pops the back stack.
 */
package com.galvara.payment.ui

import com.weldalia.elrotra.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.SelectedPaymentChannelJson
import com.galvara.core.model.payment.SelectedPaymentChannel
import androidx.viewbinding.ViewBindings
import app.coroutines2.BaseBottomSheetDialog
import app.coroutines2.BaseViewModel
import app.binding.generic.LayoutBinding
import app.payment.checkout.AddTrueMoneyBottomSheetFragmentArgs
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.PaymentChannelGroupConverter
import app.payment.checkout.AddTrueMoneyBottomSheetViewModel
import com.galvara.core.view.ToolbarView
import com.galvara.payment.view.PhoneNumberView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddTrueMoneyBottomSheetFragment : BaseBottomSheetDialog() {

    /**
     * A generic pair: first holds the toolbar and second the phone number view, as assigned in
     * onCreateView. The casts in onPreObserve rely on that order.
     */
    private lateinit var binding: LayoutBinding

    private val navArgs: AddTrueMoneyBottomSheetFragmentArgs by navArgs()

    /**
     * Built lazily from the channel decoded from navArgs. The cast throws ClassCastException if
     * the argument decodes to a group other than SingleChannel.
     */
    val viewModel: AddTrueMoneyBottomSheetViewModel by viewModel { parametersOf(PaymentChannelGroupConverter.deserialize(navArgs.paymentChannelSingle) as PaymentChannelGroup.SingleChannel) }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onPreObserve() {
        (binding.first as ToolbarView).setOnClickListener { dismiss() }
        (binding.second as PhoneNumberView).setOnClickOkListener { phoneNumber ->
            viewModel.addTrueMoney(phoneNumber.phoneNumber)
        }
    }

    override fun onSetupComplete() {
        viewModel.selectedChannelState.observe(viewLifecycleOwner) { dismiss() }
        // The wallet's number goes back to the channel list as the chosen TrueMoney channel.
        viewModel.selectedSubChannelState.observe(viewLifecycleOwner) {
            val channel = viewModel.paymentChannelSingle
            // The receiving screen must listen on the same request key and read the same bundle
            // key. The observed value goes into the new channel alongside the copied fields, and
            // the last argument is null.
            setFragmentResult("request-add-phone-number", bundleOf("bundle-added-phone-number" to SelectedPaymentChannelJson.toJson(SelectedPaymentChannel(
                channel.channelId, channel.paymentType, channel.channelType, channel.paymentChannelType, channel.channelName, channel.channelIconUri, channel.minAmount, it, null,
            ))))
            // The result is set before popping, so it is already in place when the previous
            // destination resumes.
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(com.galvara.payment.R.layout.layout, container, false)
        // Binds the views by hand; the id of the first missing view is reported.
        var missingId = R.id.layout_toolbar
        val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.layout_toolbar)
        if (toolbar != null) {
            missingId = R.id.layout_phone_number_view
            val phoneNumberView = ViewBindings.findChildViewById<PhoneNumberView>(view, R.id.layout_phone_number_view)
            if (phoneNumberView != null) {
                val root = view as LinearLayout
                binding = LayoutBinding(root, toolbar, phoneNumberView, 18)
                return root
            }
        }
        // missingId names the first lookup that failed. For example, if the toolbar was found but
        // the phone number view was not, the error names layout_phone_number_view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
