/*
 * Screen showing one card, with its title, brand and logo taken from viewModel.card. Koin builds
 * the view model lazily, with parameters from CardDetailsCallbacks kind 2. setupViews fills the
 * views and binds the delete button and toolbar to CardDetailsCallbacks kinds 0 and 1. onViewReady
 * routes the view model's delete and error events to CardDetailsObservers kinds 0 and 1. The
 * binding is made from the fragment's view by the viewBinding delegate.
 */
package com.galvara.payment.ui.managePayment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment as BaseFragment
import com.galvara.core.model.Icon
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentManageCardDetailsBinding
import viewbinding.viewBinding
import app.payment.managecard.ManageCardDetailsActions as CardDetailsCallbacks
import app.payment.managecard.CardDetailsDialogAction as CardDetailsObservers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import app.payment.managecard.ManageCardDetailsFragmentArgs
import app.payment.managecard.ManageCardDetailsViewModel

@StabilityInferred(parameters = 0)
class ManageCardDetailsFragment :
    BaseFragment(
        R.layout.fragment_manage_card_details,
        false,
    ) {

    val binding by viewBinding(FragmentManageCardDetailsBinding::bind)
    val navArgs by navArgs<ManageCardDetailsFragmentArgs>()

    /**
     * The mapped card (CardDetailsCallbacks kind 2) is handed to the view model as its parameters.
     */
    private val viewModelLazy: Lazy<ManageCardDetailsViewModel> =
        viewModel { CardDetailsCallbacks(this, 2).invoke() as ParametersHolder }

    /**
     * The first read creates the view model, and the parameter lambda runs only at that moment,
     * not when the fragment is constructed.
     */
    override val viewModel: ManageCardDetailsViewModel get() = viewModelLazy.value

    override fun onViewReady() {
        // Both observers use viewLifecycleOwner, so they stop receiving events once the view is
        // destroyed.
        viewModel.deleteEvents.observe(
            viewLifecycleOwner,
            Observer { CardDetailsObservers(this, 0).invoke(it) },
        )
        viewModel.errorEvents.observe(
            viewLifecycleOwner,
            Observer { CardDetailsObservers(this, 1).invoke(it) },
        )
    }

    override fun setupViews() {
        // The card is read once, and the title, subtitle and logo are filled from that snapshot;
        // later changes to viewModel.card do not reach these views.
        val card = viewModel.card

        binding.titleText.text = card.bin4
        binding.subtitleText.text = card.cardBrand
        // The cast assumes card.icon is an Icon.IconDrawableResId; any other Icon type throws
        // ClassCastException before the click listeners below are set.
        binding.logoImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                (card.icon as Icon.IconDrawableResId).drawableResId,
            ),
        )

        binding.deleteButton.setOnClickListener { CardDetailsCallbacks(this, 0).invoke() }
        binding.toolbar.setOnClickListener { CardDetailsCallbacks(this, 1).invoke() }
    }
}
