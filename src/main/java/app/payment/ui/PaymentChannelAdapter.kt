/*
 * Shows payment channel rows in a ListAdapter whose diffing is done by
 * PaymentChannelItemUIModelDiff. Every row uses one layout, so viewType is ignored.
 * onCreateViewHolder builds a CardLayoutBinding by hand and wraps it in a PaymentChannelViewHolder
 * that gets both channel callbacks. onBindViewHolder hands the item at each position to that
 * holder.
 */
package app.payment.ui

import com.weldalia.elrotra.R
import util.inflateLayout

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CardLayoutBinding
import app.core.ItemViewHolder
import app.payment.checkout.ChannelActionHandler
import app.payment.checkout.PaymentChannelsAction

import com.galvara.core.model.payment.PaymentChannelItemUIModel
import com.galvara.core.model.payment.PaymentChannelItemUIModelDiff

class PaymentChannelAdapter(
    private val onSelectedPaymentChannel: ChannelActionHandler,
    private val onChannelTypeSelected: PaymentChannelsAction?
) : ListAdapter<PaymentChannelItemUIModel, RecyclerView.ViewHolder>(PaymentChannelItemUIModelDiff()) {

    /**
     * The cast holds because onCreateViewHolder only returns PaymentChannelViewHolder, which
     * extends ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position, getItem(position))
    }

    /**
     * The five child lookups run in a fixed order and stop at the first null. missingId moves
     * ahead before each lookup, so the thrown message names the first missing id. For example, if
     * image_011f and btn_submit are found but layout_0235 is not, the message names layout_0235.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(parent, R.layout.item_payment_channel, parent, false)
        // id of the child view looked up last, reported when it is missing
        var missingId = R.id.image_011f
        val firstImage = ViewBindings.findChildViewById<ImageView>(view, R.id.image_011f)
        if (firstImage != null) {
            missingId = R.id.btn_submit
            val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btn_submit)
            if (firstLayout != null) {
                missingId = R.id.layout_0235
                val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_0235)
                if (secondLayout != null) {
                    missingId = R.id.image_0570
                    val secondImage = ViewBindings.findChildViewById<ImageView>(view, R.id.image_0570)
                    if (secondImage != null) {
                        missingId = R.id.text_0571
                        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.text_0571)
                        if (titleView != null) {
                            // The layout's root has to be a LinearLayout, or this cast throws.
                            val rootLayout = view as LinearLayout
                            val binding = CardLayoutBinding(rootLayout, firstImage, firstLayout, secondLayout, secondImage, titleView)
                            return PaymentChannelViewHolder(binding, onSelectedPaymentChannel, onChannelTypeSelected)
                        }
                    }
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }
}
