/*
 * Shows one order line. inflate builds a binding from the item layout and adds the layout root
 * under this view. bind then fills the binding from an OrderItemUIModel. bind reads the lateinit
 * binding that inflate assigns, so inflate must run first. The unit price and the line total each
 * get a ฿ prefix, and a tap on the image passes the bound model to callback.
 */
package app.order.item

import com.weldalia.elrotra.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.callback.DisplayUtils
import image.ImageLoader
import base.BaseBindingView
import app.viewbinding.FlexibleLayoutBinding
import com.galvara.core.model.order.OrderItemUIModel
import com.galvara.core.view.SeparatorView

class OrderItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private val callback: (OrderItemUIModel) -> Unit = {},
    private val showSeparator: Boolean = false,
) : BaseBindingView<Any>(context, attrs, defStyleAttr) {

    private lateinit var binding: FlexibleLayoutBinding

    // Looks up the child views by id; a missing required view fails with its resource name.
    override fun inflate(inflater: LayoutInflater) {
        // Inflated with no parent, so the root gets no layout params from its own attributes until
        // addView below attaches it to this view.
        val view = inflater.inflate(R.layout.view_order_item, null, false)
        // missingId is set to each id just before that id is looked up. If a lookup returns null,
        // the throw below names the first view that is absent.
        var missingId = R.id.image_03d4
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image_03d4)
        if (imageView != null) {
            missingId = R.id.view_0689
            val separator = ViewBindings.findChildViewById<SeparatorView>(view, R.id.view_0689)
            if (separator != null) {
                missingId = R.id.text_0845
                val priceView = ViewBindings.findChildViewById<TextView>(view, R.id.text_0845)
                if (priceView != null) {
                    missingId = R.id.text_0853
                    val quantityView = ViewBindings.findChildViewById<TextView>(view, R.id.text_0853)
                    if (quantityView != null) {
                        missingId = R.id.textView_0854
                        // Required by the layout but not kept in the binding.
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_0854) != null) {
                            missingId = R.id.notificationTitle
                            val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.notificationTitle)
                            if (nameView != null) {
                                missingId = R.id.fourthText_08df
                                val totalView = ViewBindings.findChildViewById<TextView>(view, R.id.fourthText_08df)
                                if (totalView != null) {
                                    missingId = R.id.text_08e5
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.text_08e5) != null) {
                                        // The cast fails with ClassCastException if the layout's
                                        // root is not a FrameLayout.
                                        val root = view as FrameLayout
                                        binding = FlexibleLayoutBinding(
                                            root, imageView, separator, priceView, quantityView,
                                            nameView, totalView, 3
                                        )
                                        addView(root)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the int id into its
        // full package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(data: Any) {
        // Any other type throws ClassCastException; after this line data is smart-cast to
        // OrderItemUIModel.
        data as OrderItemUIModel
        (binding.childView5 as TextView).text = data.itemName
        (binding.childView4 as TextView).text = data.itemQuantity.toString()
        (binding.childView3 as TextView).text = "฿ ${DisplayUtils.formatPrice(data.itemPrice)}"
        (binding.childView6 as TextView).text = "฿ ${DisplayUtils.formatPrice((data.itemPrice * data.itemQuantity))}"
        ImageLoader.loadUrl(binding.childView1 as ImageView, data.itemImage)
        // Each bind replaces the previous listener, so a tap reports the model from the latest
        // bind.
        binding.childView1.setOnClickListener { callback.invoke(data) }
        binding.childView2.isVisible = showSeparator
    }

}
