package app.order.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.callback.DisplayUtils
import image.ImageLoader
import app.net.CryptoNetUtils
import base.BaseBindingView
import app.viewbinding.LinearMultiViewBinding
import com.galvara.core.model.order.PharmaOrderItemUIModel
import com.galvara.core.view.SeparatorView

/**
 * Same constructor rules as OrderItemView: a view inflated from XML gets a no-op callback. Unlike
 * OrderItemView, the separator flag is not a constructor parameter.
 */
class PharmaOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val callback: (PharmaOrderItemUIModel) -> Unit = {},
) : BaseBindingView<Any>(context, attrs, defStyleAttr) {

    // This is fixed for the class, so bind hides the separator on every item.
    private val showSeparator: Boolean = false

    private lateinit var binding: LinearMultiViewBinding

    // Looks up the child views by id; a missing required view fails with its resource name.
    override fun inflate(inflater: LayoutInflater) {
        // Inflated without a parent, so the root's layout_ attributes are ignored until addView
        // attaches it.
        val view = inflater.inflate(2131559040, null, false)
        // missingId tracks the id about to be looked up, so the exception reports the first
        // required child the layout lacks.
        var missingId = 2131362284
        val approvedLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362284)
        if (approvedLayout != null) {
            missingId = 2131362350
            val instructionLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362350)
            if (instructionLayout != null) {
                missingId = 2131362772
                val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362772)
                if (imageView != null) {
                    missingId = 2131363465
                    val separator = ViewBindings.findChildViewById<SeparatorView>(view, 2131363465)
                    if (separator != null) {
                        missingId = 2131363827
                        val instructionView = ViewBindings.findChildViewById<TextView>(view, 2131363827)
                        if (instructionView != null) {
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
                                                    // Throws ClassCastException if the layout's root is
                                                    // not a LinearLayout.
                                                    val root = view as LinearLayout
                                                    binding = LinearMultiViewBinding(
                                                        root, approvedLayout, instructionLayout, imageView,
                                                        separator, instructionView, priceView, quantityView,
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
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(data: Any) {
        data as PharmaOrderItemUIModel
        binding.childText1.text = data.itemQuantity.toString()
        (binding.childView6 as TextView).text = "฿ ${DisplayUtils.formatPrice(data.itemPrice)}"
        ImageLoader.loadUrl(binding.childView3 as ImageView, data.itemImage)
        binding.childView3.setOnClickListener { callback.invoke(data) }
        binding.childView4.isVisible = showSeparator

        (binding.childView7 as TextView).text = data.itemName
        binding.childText2.text = "฿ ${DisplayUtils.formatPrice((data.itemPrice * data.itemQuantity))}"
        // Both branches set visibility, so a view bound again with no instruction does not keep
        // the previous item's block. The instruction text is converted to a Spanned rather than
        // shown as plain text.
        data.instruction?.let {
            binding.childView2.visibility = View.VISIBLE
            (binding.childView5 as TextView).text = CryptoNetUtils.toSpanned(it)
        } ?: run {
            binding.childView2.visibility = View.GONE
        }
        // A null isApproved counts as not approved, and the view is then GONE.
        binding.childView1.isVisible = data.isApproved ?: false
    }
}
