package app.order.item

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

    // Assigned only when every required child is found in inflate. bind reads it, so calling bind
    // before a successful inflate throws UninitializedPropertyAccessException.
    private lateinit var binding: FlexibleLayoutBinding

    // Looks up the child views by id; a missing required view fails with its resource name.
    override fun inflate(inflater: LayoutInflater) {
        // Inflated without a parent, so the root's layout_ attributes are not applied. The root is
        // attached afterwards through addView.
        val view = inflater.inflate(2131559035, null, false)
        // missingId is updated before each lookup, so the exception below names the first required
        // id that is absent.
        var missingId = 2131362772
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362772)
        if (imageView != null) {
            missingId = 2131363465
            val separator = ViewBindings.findChildViewById<SeparatorView>(view, 2131363465)
            if (separator != null) {
                missingId = 2131363909
                val priceView = ViewBindings.findChildViewById<TextView>(view, 2131363909)
                if (priceView != null) {
                    missingId = 2131363923
                    val quantityView = ViewBindings.findChildViewById<TextView>(view, 2131363923)
                    if (quantityView != null) {
                        missingId = 2131363924
                        // Required by the layout but not kept in the binding.
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363924) != null) {
                            missingId = 2131364010
                            val nameView = ViewBindings.findChildViewById<TextView>(view, 2131364010)
                            if (nameView != null) {
                                missingId = 2131364063
                                val totalView = ViewBindings.findChildViewById<TextView>(view, 2131364063)
                                if (totalView != null) {
                                    missingId = 2131364069
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131364069) != null) {
                                        // Throws ClassCastException if the layout's root is not a
                                        // FrameLayout.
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(data: Any) {
        data as OrderItemUIModel
        (binding.childView5 as TextView).text = data.itemName
        (binding.childView4 as TextView).text = data.itemQuantity.toString()
        (binding.childView3 as TextView).text = "฿ ${DisplayUtils.formatPrice(data.itemPrice)}"
        (binding.childView6 as TextView).text = "฿ ${DisplayUtils.formatPrice((data.itemPrice * data.itemQuantity))}"
        ImageLoader.loadUrl(binding.childView1 as ImageView, data.itemImage)
        // Only the image is clickable. Each bind replaces the listener, so a click reports the
        // model from the latest bind.
        binding.childView1.setOnClickListener { callback.invoke(data) }
        // isVisible = false sets GONE, so the row collapses rather than leaving blank space.
        binding.childView2.isVisible = showSeparator
    }

}
