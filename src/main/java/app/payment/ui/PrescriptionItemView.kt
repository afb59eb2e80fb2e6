/*
 * Shows one ordered medicine as a card with its image, title, total price, unit price with amount,
 * and amount with unit, all taken from an OrderItemUI. inflateLayout builds the card once into
 * binding, and onDataBound fills it on each bind. Clicking the image sends
 * CheckoutAddress.ViewMedicineImage with the bound item to prescriptionImageListener.
 * OrderSummaryView sets that listener so the click reaches its own listener.
 */
package app.payment.ui

import android.widget.TextView

import app.callback.DisplayUtils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.R
import app.core.BindableView
import app.binding.CardLayoutBinding
import app.payment.checkout.CheckoutAddress
import app.payment.checkout.CheckoutListener
import app.stripFragment
import image.loadImage
import com.galvara.core.model.payment.OrderItemUI

class PrescriptionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BindableView(context, attrs, defStyle) {

    lateinit var binding: CardLayoutBinding

    /**
     * Read only when the image is clicked, so it may be set before or after binding; while it is
     * null, clicks do nothing.
     */
    private var prescriptionImageListener: CheckoutListener? = null
    /**
     * Finds the five required children in order; the first missing one ends the search and its id
     * names the thrown error.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_prescription_item, null, false)
        var id = R.id.view_0388
        val firstView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (firstView != null) {
            val layout = view as ConstraintLayout
            id = R.id.view_080d
            val secondView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (secondView != null) {
                id = R.id.item_selectable_list_second_text_view
                val thirdView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (thirdView != null) {
                    id = R.id.view_082f
                    val fourthView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (fourthView != null) {
                        id = R.id.view_08d1
                        val fifthView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (fifthView != null) {
                            binding = CardLayoutBinding(
                                layout, firstView, secondView, thirdView, fourthView, fifthView, 5
                            )
                            addView(layout)
                            return
                        }
                    }
                }
            }
        }
        // The id holds the first child view that could not be found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDataBound(data: Any?) {
        // Throws on null before the cast to OrderItemUI, which throws ClassCastException for any
        // other type.
        data as Any
        val item = data as OrderItemUI

        (binding.firstView as android.widget.ImageView).loadImage(item.imageUrl, R.drawable.ic_avatar_placeholder)
        // Amounts become strings through a template, so an amount of 3 goes into both text_den and
        // prescription_item_cost as "3"; prices pass through DisplayUtils.formatPrice first.
        val orderTitle = item.title.stripFragment()
        (binding.secondView as TextView).text = orderTitle
        (binding.thirdView as TextView).text =
            context.getString(
                R.string.riyal_short, DisplayUtils.formatPrice(item.cost)
            )
        (binding.fifthView as TextView).text =
            context.getString(R.string.text_den, "${item.amount}", item.unit)
        (binding.fourthView as TextView).text = context.getString(
            R.string.prescription_item_cost,
            DisplayUtils.formatPrice(item.pricePreUnit),
            "${item.amount}"
        )
        // Each bind replaces the click listener, so a click always reports the item from the
        // latest onDataBound call.
        binding.firstView.setOnClickListener {
            prescriptionImageListener?.onAction(
                CheckoutAddress.ViewMedicineImage, item
            )
        }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setOnPrescriptionImageClickListener(onPrescriptionImageClick: CheckoutListener) {
        prescriptionImageListener = onPrescriptionImageClick
    }
}
