/*
 * Renders one order item row with name, quantity, unit price, line total, image and an optional
 * separator, all taken from an OrderItemUIModel. inflateLayout builds a ListLayoutBinding by
 * checking each required child ID in turn and throws on the first one missing. onDataBound reads
 * that binding, so inflation must come first. Tapping the image hands the item to the factory
 * callback.
 */
package app.ui.components

import com.weldalia.elrotra.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.DateStringUtils
import app.binding3.ListLayoutBinding
import app.core.BindableView
import app.callback.DisplayUtils
import com.galvara.core.model.order.OrderItemUIModel
import com.galvara.core.view.SeparatorView
import image.ImageLoader

class OrderItemRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val factory: (OrderItemUIModel) -> Unit = {},
    private val showSeparator: Boolean = false,
) : BindableView(context, attrs, defStyleAttr) {
    // Assigned only in inflateLayout; reading it before that throws.
    private lateinit var binding: ListLayoutBinding

    override fun onDataBound(data: Any?) {
        // Any data that is not a non-null OrderItemUIModel makes this cast throw.
        val item = data as OrderItemUIModel
        (binding.sixthView as TextView).text = DateStringUtils.stripFragment(item.itemName)
        (binding.thirdView as TextView).text = "${item.itemQuantity}"
        (binding.fifthView as TextView).text = "฿ ${DisplayUtils.formatAmount(item.itemPrice)}"
        (binding.fourthView as TextView).text = "฿ ${DisplayUtils.formatAmount(item.itemPrice * item.itemQuantity)}"
        ImageLoader.loadImage(binding.firstView as ImageView, item.itemImage)
        // Each bind replaces the listener, so a reused row reports the item it was bound to last.
        binding.firstView.setOnClickListener {
            factory(item)
        }
        // showSeparator is fixed at construction, so every bind of this instance gives the same
        // visibility.
        binding.secondView.visibility = if (showSeparator) VISIBLE else GONE
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated without a parent so that its root can be added to this view below.
        val view = inflater.inflate(R.layout.list_layout, null, false)
        // missingId always holds the ID about to be checked, so whichever lookup returns null
        // leaves the right ID for the error message.
        var missingId = R.id.image
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
        if (image != null) {
            missingId = R.id.layout_separator
            val separator = ViewBindings.findChildViewById<SeparatorView>(view, R.id.layout_separator)
            if (separator != null) {
                missingId = R.id.quantity
                val quantity = ViewBindings.findChildViewById<TextView>(view, R.id.quantity)
                if (quantity != null) {
                    missingId = R.id.price
                    val price = ViewBindings.findChildViewById<TextView>(view, R.id.price)
                    if (price != null) {
                        missingId = R.id.list_layout_text_083b
                        // This child is only checked for presence and is not passed to the
                        // binding.
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.list_layout_text_083b) != null) {
                            missingId = R.id.price_unit
                            val priceUnit = ViewBindings.findChildViewById<TextView>(view, R.id.price_unit)
                            if (priceUnit != null) {
                                missingId = R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                if (title != null) {
                                    missingId = R.id.list_layout_text_08cd
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.list_layout_text_08cd) != null) {
                                        // The cast assumes the layout root is a FrameLayout.
                                        val rootView = (view as FrameLayout)
                                        binding = ListLayoutBinding(
                                            rootView, image,
                                            separator,
                                            quantity,
                                            price,
                                            priceUnit,
                                            title,
                                            0
                                        )
                                        addView(rootView)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the error names the resource of missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
