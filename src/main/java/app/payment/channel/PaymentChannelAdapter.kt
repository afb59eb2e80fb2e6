/*
 * Feeds a list of payment channel models into a RecyclerView and diffs updates with
 * PaymentChannelItemUIModelDiff, so only changed rows rebind. Each row is inflated from
 * item_payment_channel and wrapped in a PaymentChannelViewHolder. The holder receives both
 * callbacks, which fire on channel selection and on add clicks.
 */
package app.payment.channel

import com.galvara.payment.R

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payment.PaymentChannelCallback
import app.payment3.SubItemClickCallback
import app.ui.layout.ItemPrivilegeBenefitBinding
import base.BaseViewHolder
import com.galvara.core.model.payment.PaymentChannelItemUIModel
import com.galvara.core.model.payment.PaymentChannelItemUIModelDiff
import util.inflateLayout

class PaymentChannelAdapter(
    private val onSelectedPaymentChannel: PaymentChannelCallback,
    private val onSubItemClick: SubItemClickCallback
) : ListAdapter<PaymentChannelItemUIModel, RecyclerView.ViewHolder>(
    PaymentChannelItemUIModelDiff()
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bindAt(position, getItem(position))
    }

    /**
     * viewType is ignored, so every row uses one layout and one holder type. That is why the cast
     * to BaseViewHolder in onBindViewHolder holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPrivilegeBenefitBinding.bind(
            parent.inflateLayout(
                R.layout.item_payment_channel,
                parent,
                false
            )
        )
        return PaymentChannelViewHolder(binding, onSelectedPaymentChannel, onSubItemClick)
    }
}
