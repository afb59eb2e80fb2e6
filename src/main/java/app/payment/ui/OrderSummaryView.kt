/*
 * Shows the order row of a payment summary: a title and a price from a
 * SummaryItemUIModel.OrderItem, then a container holding one PrescriptionItemView for each order
 * item. inflateLayout fills binding once, and onDataBound reads it afterwards. Image clicks from
 * each child go up through prescriptionImageListener, which the host sets with
 * setOnPrescriptionImageClickListener. The children look that field up only when clicked, so the
 * listener may be set before or after binding.
 */
package app.payment.ui

import app.callback.DisplayUtils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.R
import app.core.BindableView
import app.binding.ButtonBarBinding
import app.payment.checkout.CheckoutListener
import com.galvara.core.model.payment.SummaryItemUIModel

class OrderSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BindableView(context, attrs, defStyle) {

    lateinit var binding: ButtonBarBinding

    /**
     * Null until the host sets it; the safe call drops any click that comes before that.
     */
    private var prescriptionImageListener: CheckoutListener? = null

    /**
     * Checks the container first and then the two text views; the first missing one stops the
     * search and its id is reported.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_order_summary, null, false)
        var id = R.id.layout_0239
        val firstView = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (firstView != null) {
            id = R.id.textview_0798
            val firstTextView = ViewBindings.findChildViewById<TextView>(view, id)
            if (firstTextView != null) {
                id = R.id.text_three
                val secondTextView = ViewBindings.findChildViewById<TextView>(view, id)
                if (secondTextView != null) {
                    val layout = view as LinearLayout
                    binding = ButtonBarBinding(layout, firstView, firstTextView, secondTextView, 14)
                    addView(layout)
                    return
                }
            }
        }
        // The id holds the first child view that could not be found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDataBound(data: Any?) {
        data as Any
        val item = data as SummaryItemUIModel.OrderItem

        // A cost below zero, such as -12.5, makes both texts bold, and zero or more keeps the
        // regular caption, the same rule as CommonItemView.
        if (item.cost < 0) {
            (binding.thirdView as TextView).setTextAppearance(R.style.TextAppearance_Galvara_CaptionBold)
            (binding.secondaryView as TextView).setTextAppearance(R.style.TextAppearance_Galvara_CaptionBold)
        }
        else {
            (binding.thirdView as TextView).setTextAppearance(R.style.TextAppearance_Galvara_Caption)
            (binding.secondaryView as TextView).setTextAppearance(R.style.TextAppearance_Galvara_Caption)
        }
        (binding.thirdView as TextView).text = item.title
        (binding.secondaryView as TextView).text =
            context.getString(
                R.string.riyal_short, DisplayUtils.formatPrice(item.cost)
            )

        (binding.firstView as LinearLayout).removeAllViews()
        // The old children are removed just before this, so binding the same view again replaces
        // the list instead of appending to it; an empty orderItems leaves the container empty.
        item.orderItems.forEach {
            val itemView = PrescriptionItemView(context)
            itemView.bindData(it)
            // Forwards clicks to whichever listener this view holds at click time
            itemView.setOnPrescriptionImageClickListener { action, orderItem ->
                prescriptionImageListener?.onAction(action, orderItem)
            }
            (binding.firstView as LinearLayout).addView(itemView)
        }
    }

    fun setOnPrescriptionImageClickListener(onPrescriptionImageClick: CheckoutListener) {
        prescriptionImageListener = onPrescriptionImageClick
    }
}
