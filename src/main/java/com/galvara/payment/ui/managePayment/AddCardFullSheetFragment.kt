/*
 * Screen for adding a card. onCreateView inflates the layout and builds the binding by hand: it
 * looks up the confirm button, the card fill-out view and the toolbar in turn, and throws a
 * NullPointerException naming the first one it cannot find. onViewReady ties three view-model
 * streams to AddCardObservers kinds 0 to 2, and setupViews ties the button, fill-out view and
 * toolbar to AddCardListeners kinds 0 to 2. Because binding is lateinit, setupViews only works
 * after onCreateView has assigned it.
 */
package com.galvara.payment.ui.managePayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings
import app.coroutines2.BaseDialogFragment as BaseFragment
import app.coroutines2.BaseViewModel
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.ToolbarView
import com.galvara.payment.R
import com.galvara.payment.view.CardPaymentFillOutView
import com.galvara.payment.databinding.FragmentAddCardFullSheetBinding
import app.payment.managecard.AddCardListeners
import app.payment.managecard.AddCardObservers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.managecard.AddCardViewModel

@StabilityInferred(parameters = 0)
class AddCardFullSheetFragment :
    BaseFragment(
        R.layout.fragment_add_card_full_sheet,
        false,
    ) {
    lateinit var binding: FragmentAddCardFullSheetBinding
    /**
     * Nothing is built here. Koin creates the view model on the first read of viewModelLazy.value.
     */
    val viewModelLazy: Lazy<AddCardViewModel> = viewModel()

    /**
     * This is a getter, so each read goes through the lazy; the first read, by the base class or
     * by onViewReady, creates the view model.
     */
    override val viewModel: BaseViewModel get() = viewModelLazy.value

    override fun onViewReady() {
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not leave earlier observers behind.
        viewModelLazy.value.cardValidationEvents.observe(
            viewLifecycleOwner,
            AddCardObservers(this, 0),
        )
        viewModelLazy.value.saveCardErrors.observe(
            viewLifecycleOwner,
            AddCardObservers(this, 1),
        )
        viewModelLazy.value.navigationEvents.observe(
            viewLifecycleOwner,
            AddCardObservers(this, 2),
        )
    }

    override fun setupViews() {
        binding.primaryButton.setOnSingleClickListener(AddCardListeners(this, 0))
        binding.cardFillOut.setOnCardPaymentFillOutViewListener(AddCardListeners(this, 1))
        binding.toolbar.setOnClickListener(AddCardListeners(this, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_add_card_full_sheet, container, false)
        // Tracks the id of the child view being looked up, for the error message
        var missingId = R.id.btnAddCardConfirm
        val primaryButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, R.id.btnAddCardConfirm)
        // findChildViewById returns null when the id is absent. Each success moves missingId on to
        // the next id to look up.
        if (primaryButton != null) {
            missingId = R.id.cardFillOut
            val cardFillOut = ViewBindings.findChildViewById<CardPaymentFillOutView>(view, R.id.cardFillOut)
            if (cardFillOut != null) {
                missingId = R.id.toolbar_072c
                val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, R.id.toolbar_072c)
                if (toolbar != null) {
                    // The layout root must be a LinearLayout; any other root type throws
                    // ClassCastException here.
                    val root = view as LinearLayout
                    binding = FragmentAddCardFullSheetBinding(root, primaryButton, cardFillOut, toolbar)
                    return root
                }
            }
        }
        // Example: if the button and fill-out view are found but the toolbar is not, missingId is
        // R.id.toolbar_072c, and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
