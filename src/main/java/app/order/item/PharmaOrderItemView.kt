/*
 * Shows one pharmacy order line with an optional instruction block and an approval marker. inflate
 * finds every required child view, wraps them in a binding and adds the layout root under this
 * view. bind then fills name, quantity, unit price and total from a PharmaOrderItemUIModel and
 * toggles the instruction and approval parts. binding is lateinit and is set only in inflate, so
 * calling bind before inflate throws. A tap on the image hands the bound model to callback.
 */
package app.order.item

import com.weldalia.elrotra.R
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

class PharmaOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val callback: (PharmaOrderItemUIModel) -> Unit = {},
) : BaseBindingView<Any>(context, attrs, defStyleAttr) {

    // This is not a constructor parameter, so bind hides the separator for every instance.
    private val showSeparator: Boolean = false

    private lateinit var binding: LinearMultiViewBinding

    // Looks up the child views by id; a missing required view fails with its resource name.
    override fun inflate(inflater: LayoutInflater) {
        // Inflated with no parent, so the root carries no layout params until addView attaches it
        // here.
        val view = inflater.inflate(R.layout.view_pharma_order_item, null, false)
        // missingId holds the id that is about to be looked up. The first lookup that returns null
        // leaves it set for the error below.
        var missingId = R.id.layout_01ec
        val approvedLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_01ec)
        if (approvedLayout != null) {
            missingId = R.id.auth_required_content
            val instructionLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.auth_required_content)
            if (instructionLayout != null) {
                missingId = R.id.image_03d4
                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image_03d4)
                if (imageView != null) {
                    missingId = R.id.view_0689
                    val separator = ViewBindings.findChildViewById<SeparatorView>(view, R.id.view_0689)
                    if (separator != null) {
                        missingId = R.id.tnc_subtitle_text
                        val instructionView = ViewBindings.findChildViewById<TextView>(view, R.id.tnc_subtitle_text)
                        if (instructionView != null) {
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
                                                    // Casting fails with ClassCastException if the
                                                    // layout root is not a LinearLayout.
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
        // Reached only after a failed lookup; the message carries the full resource name of
        // missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(data: Any) {
        // Any other type throws ClassCastException; after this line data is smart-cast to
        // PharmaOrderItemUIModel.
        data as PharmaOrderItemUIModel
        binding.childText1.text = data.itemQuantity.toString()
        (binding.childView6 as TextView).text = "฿ ${DisplayUtils.formatPrice(data.itemPrice)}"
        ImageLoader.loadUrl(binding.childView3 as ImageView, data.itemImage)
        binding.childView3.setOnClickListener { callback.invoke(data) }
        binding.childView4.isVisible = showSeparator

        (binding.childView7 as TextView).text = data.itemName
        // The total is unit price times quantity, computed before formatting. For example, 40 and
        // 2 pass 80 to formatPrice. It gets the same ฿ prefix as the unit price.
        binding.childText2.text = "฿ ${DisplayUtils.formatPrice((data.itemPrice * data.itemQuantity))}"
        // The let block ends in an assignment, so it yields Unit and the run branch runs only when
        // instruction is null. In that case GONE hides the block and frees its space.
        data.instruction?.let {
            binding.childView2.visibility = View.VISIBLE
            (binding.childView5 as TextView).text = CryptoNetUtils.toSpanned(it)
        } ?: run {
            binding.childView2.visibility = View.GONE
        }
        // A null isApproved counts as false, so the approval view shows only when the flag is
        // true.
        binding.childView1.isVisible = data.isApproved ?: false
    }
}
