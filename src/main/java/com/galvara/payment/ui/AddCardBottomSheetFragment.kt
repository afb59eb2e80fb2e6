/*
 * Shows a bottom sheet where the user enters card details for a grouped payment channel.
 * onCreateView inflates the layout and binds three views by hand. onPreObserve then ties the
 * submit button to the view model, the card form's listener to a CVV help dialog and the toolbar
 * to dismissal. onSetupComplete sends the view model's channel and error events through
 * AddCardResultHandler. Both callbacks read binding, so onCreateView must have set it first.
 */
package com.galvara.payment.ui

import com.weldalia.elrotra.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.coroutines2.BaseBottomSheetDialog
import app.coroutines2.BaseViewModel
import app.payment.checkout.AddCardViewModel
import app.payment.checkout.AddCardResultHandler
import app.dialog2.InfoDialog
import app.ui.components.DismissHandler
import com.galvara.core.model.payment.SelectedPaymentChannel
import app.payment.checkout.PaymentChannelGroupArgs
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.PaymentChannelGroupConverter
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.payment.view.CardPaymentFillOutView
import app.binding4.CardPaymentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddCardBottomSheetFragment : BaseBottomSheetDialog() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CardPaymentBinding

    val navArgs: PaymentChannelGroupArgs by navArgs()

    /**
     * Created lazily with the card group decoded from navArgs as its Koin parameter, so the first access needs the fragment
     * arguments present.
     */
    val viewModel: AddCardViewModel by viewModel { parametersOf(PaymentChannelGroupConverter.deserialize(navArgs.paymentChannelGroup) as PaymentChannelGroup.GroupedChannel) }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onPreObserve() {
        // Card fields are read from the form when the button is clicked, not when the listener is
        // set.
        binding.primaryButton.setOnSingleClickListener { viewModel.onSubmitCard(binding.cardFillOut.getCardInputFields()) }
        binding.cardFillOut.setOnCardPaymentFillOutViewListener { showCvvInfoDialog() }
        binding.toolbar.setOnClickListener { dismiss() }
    }

    override fun onSetupComplete() {
        // Each event builds a fresh AddCardResultHandler bound to this fragment. Channel results
        // and errors go to separate handlers with different second arguments.
        viewModel.channelEvent.observe(viewLifecycleOwner) { AddCardResultHandler<SelectedPaymentChannel>(this, 0).invoke(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { error -> AddCardResultHandler<Exception>(this, 1).invoke(error) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(com.galvara.payment.R.layout.card_payment, container, false)
        // Binds the views by hand; the id of the first missing view is reported.
        var missingId = R.id.card_payment_card_fill_out
        // Each lookup sets missingId just before it runs. For example, if the card form is found
        // but the toolbar is not, the error names card_payment_toolbar.
        val cardFillOut = ViewBindings.findChildViewById<CardPaymentFillOutView>(view, R.id.card_payment_card_fill_out)
        if (cardFillOut != null) {
            missingId = R.id.card_payment_toolbar
            val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.card_payment_toolbar)
            if (toolbar != null) {
                missingId = R.id.card_payment_primary_button
                val primaryButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, R.id.card_payment_primary_button)
                if (primaryButton != null) {
                    // The layout's root must be a LinearLayout; any other root makes this cast
                    // throw ClassCastException.
                    val root = view as LinearLayout
                    binding = CardPaymentBinding(root, cardFillOut, toolbar, primaryButton)
                    return root
                }
            }
        }
        // Reached only when one of the three lookups returned null, so the sheet fails fast
        // instead of running with a half-bound layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /** The CVV help: where to find the security code on the card. */
    private fun showCvvInfoDialog() {
        // The DismissHandler gets an empty lambda, so closing the dialog triggers nothing else.
        // The dialog is shown in a new transaction on the parent fragment manager under the tag
        // CVVInfoDialog.
        InfoDialog(
            getString(com.galvara.payment.R.string.title_cvv_info),
            com.galvara.payment.R.drawable.cvv_back_example,
            getString(com.galvara.payment.R.string.description_cvv_info),
            null,
            getString(com.galvara.payment.R.string.got_it),
            DismissHandler({}, 0),
            false,
            null,
            null,
        ).show(parentFragmentManager.beginTransaction(), "CVVInfoDialog")
    }
}
