package com.galvara.payment.ui.managePayment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavArgsLazy
import app.coroutines2.BaseDialogFragment as BaseFragment
import callbacks.FunctionObserver
import callbacks.ParameterizedFactoryProducer
import callbacks.ViewModelProducers
import com.galvara.core.model.Icon
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentManageCardDetailsBinding
import viewbinding.viewBinding
import di.ScopeProvider
import managepayment.CardDetailsCallbacks
import managepayment.CardDetailsObservers
import managepayment.CardDetailsProducers
import app.payment.managecard.ManageCardDetailsFragmentArgs
import app.payment.managecard.ManageCardDetailsViewModel

@StabilityInferred(parameters = 0)
class ManageCardDetailsFragment :
    BaseFragment(
        R.layout.fragment_manage_card_details,
        false,
    ) {

    val binding by viewBinding(FragmentManageCardDetailsBinding::bind)
    /**
     * The arguments are parsed lazily, on first read of navArgs.
     */
    val navArgs by NavArgsLazy(ManageCardDetailsFragmentArgs::class, CardDetailsProducers(this, 0))

    private val viewModelLazy: Lazy<ManageCardDetailsViewModel>

    init {
        // This callback is handed to the factory as the view model's parameters.
        val parameters = CardDetailsCallbacks(this, 2)
        val ownerProducer = CardDetailsProducers(this, 1)
        val scope = ScopeProvider.getScope(this)
        val factoryProducer = ParameterizedFactoryProducer(ownerProducer, 13, parameters, scope)
        viewModelLazy = createViewModelLazy(
            ManageCardDetailsViewModel::class,
            ViewModelProducers(ownerProducer, 29),
            factoryProducer,
        )
    }

    override val viewModel: ManageCardDetailsViewModel get() = viewModelLazy.value

    override fun onViewReady() {
        viewModel.stateEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(CardDetailsObservers(this, 0), 14),
        )
        viewModel.actionEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(CardDetailsObservers(this, 1), 14),
        )
    }

    override fun setupViews() {
        // The card is read once per setupViews call. Later changes to cardDetails do not reach
        // these views unless setupViews runs again.
        val card = viewModel.cardDetails

        binding.titleText.text = card.bin4
        binding.subtitleText.text = card.cardBrand
        // The cast throws ClassCastException for any Icon that is not an IconDrawableResId. If
        // getDrawable returns null, the image is cleared.
        binding.logoImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                (card.icon as Icon.IconDrawableResId).drawableResId,
            ),
        )

        // Click handling goes through the callbacks; this fragment only wires them.
        binding.deleteButton.setOnClickListener(CardDetailsCallbacks(this, 0))
        binding.quiqSwitch.setOnClickListener(CardDetailsCallbacks(this, 1))
    }
}
