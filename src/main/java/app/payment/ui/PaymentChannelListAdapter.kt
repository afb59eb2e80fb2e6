/*
 * Displays payment channel cards through ManageCardViewHolder and diffs them with
 * ManagePaymentChannelItemUIModelDiff. Every row is created the same way, whatever its viewType.
 * The item_payment_sub_channel layout is inflated, each required child view is looked up in a
 * fixed order, and the found views are packed into a PdfViewerLayoutBinding. That binding goes to
 * the holder along with both callbacks. Binding casts each holder to ItemViewHolder and passes it
 * the item at its position.
 */
package app.payment.ui

import com.weldalia.elrotra.R
import util.inflateLayout

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding3.PdfViewerLayoutBinding
import app.core.ItemViewHolder
import app.payment.managecard.ManagePaymentChannelsCallback

import com.galvara.core.model.payment.ManagePaymentAvailableCardUIModel as ManagePaymentChannelItemUIModel
import com.galvara.core.model.payment.ManagePaymentChannelItemUIModelDiff

class PaymentChannelListAdapter(
    private val onPaymentChannelSelectedListener: ManagePaymentChannelsCallback,
    private val onDeleteCardListener: ManagePaymentChannelsCallback,
) : ListAdapter<ManagePaymentChannelItemUIModel, RecyclerView.ViewHolder>(
    ManagePaymentChannelItemUIModelDiff()
) {

    /**
     * The cast throws ClassCastException if the holder is not an ItemViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ItemViewHolder).bind(position = position, item = getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = inflateLayout(parent, R.layout.item_payment_sub_channel, parent, false)
        // Binds the item's child views; the first missing one is reported below.
        var missingId = R.id.image_0112
        // missingId is set to each ID just before that ID is looked up, so when a lookup returns
        // null the thrown message names exactly that view. The order of the checks therefore
        // decides which ID is reported.
        val firstImage = ViewBindings.findChildViewById<ImageView>(view, R.id.image_0112)
        if (firstImage != null) {
            missingId = R.id.open_rating_button
            // This view is only checked for presence and is not passed into the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.open_rating_button) != null) {
                missingId = R.id.ixteBexView_022a
                val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ixteBexView_022a)
                if (firstLayout != null) {
                    missingId = R.id.layout_0248
                    val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_0248)
                    if (secondLayout != null) {
                        missingId = R.id.image_03ce
                        val secondImage = ViewBindings.findChildViewById<ImageView>(view, R.id.image_03ce)
                        if (secondImage != null) {
                            missingId = R.id.image_03cf
                            val thirdImage = ViewBindings.findChildViewById<ImageView>(view, R.id.image_03cf)
                            if (thirdImage != null) {
                                missingId = R.id.fourthText
                                // Like open_rating_button, this view is only checked for presence
                                // and is not kept.
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.fourthText) != null) {
                                    missingId = R.id.text_08b0
                                    val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.text_08b0)
                                    if (firstText != null) {
                                        missingId = R.id.text_08c2
                                        val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.text_08c2)
                                        if (secondText != null) {
                                            // The root is cast to FrameLayout, so this throws
                                            // ClassCastException if the layout's root is any other
                                            // type.
                                            val binding = PdfViewerLayoutBinding(
                                                view as FrameLayout,
                                                firstImage,
                                                firstLayout,
                                                secondLayout,
                                                secondImage,
                                                thirdImage,
                                                firstText,
                                                secondText,
                                                4
                                            )
                                            // Each created holder receives the same two callback
                                            // instances that were given to the adapter's
                                            // constructor.
                                            return ManageCardViewHolder(
                                                binding,
                                                onPaymentChannelSelectedListener,
                                                onDeleteCardListener
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded missingId
        // into its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
