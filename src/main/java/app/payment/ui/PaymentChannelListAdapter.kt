package app.payment.ui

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
     * The cast assumes every holder from onCreateViewHolder is an ItemViewHolder; any other holder
     * throws ClassCastException.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ItemViewHolder).bind(position = position, item = getItem(position))
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = inflateLayout(parent, 2131559022, parent, false)
        // Binds the item's child views; the first missing one is reported below.
        var missingId = 2131362066
        val firstImage = ViewBindings.findChildViewById<ImageView>(view, 2131362066)
        // missingId is advanced just before each lookup, so the thrown error names the first child
        // that was not found.
        if (firstImage != null) {
            missingId = 2131362152
            // This child is checked for presence only and is not passed to the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362152) != null) {
                missingId = 2131362346
                val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362346)
                if (firstLayout != null) {
                    missingId = 2131362376
                    val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362376)
                    if (secondLayout != null) {
                        missingId = 2131362766
                        val secondImage = ViewBindings.findChildViewById<ImageView>(view, 2131362766)
                        if (secondImage != null) {
                            missingId = 2131362767
                            val thirdImage = ViewBindings.findChildViewById<ImageView>(view, 2131362767)
                            if (thirdImage != null) {
                                missingId = 2131363791
                                // This child is also checked for presence only and is not passed
                                // to the binding.
                                if (ViewBindings.findChildViewById<TextView>(view, 2131363791) != null) {
                                    missingId = 2131364016
                                    val firstText = ViewBindings.findChildViewById<TextView>(view, 2131364016)
                                    if (firstText != null) {
                                        missingId = 2131364034
                                        val secondText = ViewBindings.findChildViewById<TextView>(view, 2131364034)
                                        if (secondText != null) {
                                            // The cast requires the inflated root to be a
                                            // FrameLayout; any other root throws
                                            // ClassCastException.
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
                                            // Both listeners go to every holder. The adapter keeps
                                            // no per-row state of its own.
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
        // Reached only when a lookup returned null. getResourceName turns missingId into its
        // resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
