/*
 * Screen listing the user's payment cards in a RecyclerView. setupViews starts loadCardList
 * through launchWithMessage and wires the list, the toolbar and the add button. onViewReady
 * subscribes the card lists, error events and delete results to ManagePaymentChannelsCallback
 * kinds 2, 4 and 5 through FunctionObserver, and runs kind 3 directly. The adapter gets kinds 0
 * and 1 as its callbacks. reloadCards repeats the load, and its result comes back through the same
 * cardLists observer.
 */
package com.galvara.payment.ui.managePayment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines2.BaseDialogFragment as BaseFragment
import app.payment.checkout.FunctionObserver2 as FunctionObserver
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentManagePaymentChannelsBinding
import viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.managecard.ManageCardChannelsViewModel as ManagePaymentChannelsViewModel
import app.payment.managecard.ManagePaymentChannelsCallback as PaymentChannelsCallbacks
import app.payment.ui.PaymentChannelListAdapter as PaymentChannelAdapter

@StabilityInferred(parameters = 0)
class ManagePaymentChannelsFragment :
    BaseFragment(
        R.layout.fragment_manage_payment_channels,
        false,
    ) {

    val binding by viewBinding(FragmentManagePaymentChannelsBinding::bind)

    private val viewModelLazy: Lazy<ManagePaymentChannelsViewModel> = viewModel()

    override val viewModel: ManagePaymentChannelsViewModel get() = viewModelLazy.value

    /**
     * Created along with the fragment, before any view exists. It is kept across view recreation,
     * and both callbacks hold this fragment.
     */
    val adapter = PaymentChannelAdapter(
        PaymentChannelsCallbacks(this, 0),
        PaymentChannelsCallbacks(this, 1),
    )

    override fun onViewReady() {
        // Card lists reach the adapter only through this observer. It is bound to
        // viewLifecycleOwner, so it follows the current view.
        viewModel.cardLists.observe(
            viewLifecycleOwner,
            FunctionObserver(PaymentChannelsCallbacks(this, 2), 15),
        )
        // Callback 3 observes the delete events (callback 6: the deleted toast).
        PaymentChannelsCallbacks(this, 3).invoke(null)
        viewModel.errorEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(PaymentChannelsCallbacks(this, 4), 15),
        )
        // An empty card list answer clears the list.
        viewModel.deleteResult.observe(
            viewLifecycleOwner,
            FunctionObserver(PaymentChannelsCallbacks(this, 5), 15),
        )
    }

    override fun setupViews() {
        val channelsViewModel = viewModel
        // The load is only started here; its result arrives through the cardLists observer
        // registered in onViewReady.
        channelsViewModel.launchWithMessage { channelsViewModel.loadCardList() }
        // A top-to-bottom list that is not reversed.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The same adapter instance is attached again if the view is recreated, so it keeps its
        // callbacks.
        binding.recyclerView.adapter = adapter
        // The toolbar closes the screen; the add button opens the add-card sheet.
        binding.toolbar.setOnClickListener { activity?.finish() }
        // ActionOnlyNavDirections carries only the action id, so the add-card sheet gets no
        // arguments.
        binding.btnAddNewCard.setOnClickListener { findNavController().navigate(ActionOnlyNavDirections(R.id.action_ManagePaymentChannelsFragment_to_AddCardFullSheetFragment)) }
    }

    /** Loads the card list again (after a delete toast). */
    fun reloadCards() {
        // Uses the same launchWithMessage path as the first load in setupViews.
        viewModel.launchWithMessage { viewModel.loadCardList() }
    }
}
