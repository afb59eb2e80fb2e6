/*
 * Draws one selectable sub-channel row inside a group channel. inflateLayout builds a
 * ListLayoutBinding from five children of its own layout and adds the root. onDataChanged then
 * fills the title, icon, description and selection mark from a PaymentChannelSubItemUIModel. It
 * also wires a click that sends the item's id as an Int through the stored callback.
 * setOnSelectedSubChannelClick sets that callback, and onItemSelected and onSubItemClick both read
 * it.
 */
package app.payment.ui

import com.weldalia.elrotra.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.binding3.ListLayoutBinding
import app.core.BindableView
import image.ImageLoader
import com.galvara.core.model.Icon
import com.galvara.core.model.payment.PaymentChannelSubItemUIModel

class PaymentChannelSubItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Set only by inflateLayout; onDataChanged reads it, so calling onDataChanged earlier throws.
     */
    lateinit var binding: ListLayoutBinding

    /**
     * Lambda listener
     */
    var onSubItemSelected: ((Any) -> Unit)? = null

    /** The sub-channel callback, under the names the click dispatchers read. */
    val onItemSelected: ((Any) -> Unit)? get() = onSubItemSelected
    val onSubItemClick: ((Any) -> Unit)? get() = onSubItemSelected

    /**
     * Lookups stop at the first missing child, and missingId names that child in the thrown
     * message. The root is cast to LinearLayout before the two text lookups, so a different root
     * type throws a ClassCastException rather than the missing-view message.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_payment_channel_sub_item, null, false)
        // id of the child view looked up last, reported when it is missing
        var missingId = R.id.image_03be
        val firstImage = ViewBindings.findChildViewById<ImageView>(view, R.id.image_03be)
        if (firstImage != null) {
            missingId = R.id.core_image_view
            val secondImage = ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view)
            if (secondImage != null) {
                missingId = R.id.layout_0574
                val divider = ViewBindings.findChildViewById<FrameLayout>(view, R.id.layout_0574)
                if (divider != null) {
                    val rootLayout = view as LinearLayout
                    missingId = R.id.core_description_text
                    val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.core_description_text)
                    if (firstText != null) {
                        missingId = R.id.text_three
                        val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
                        if (secondText != null) {
                            // The root LinearLayout fills both the first and the fifth place of
                            // the binding.
                            binding = ListLayoutBinding(rootLayout, firstImage, secondImage, divider, rootLayout, firstText, secondText)
                            addView(rootLayout)
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDataChanged(data: Any?) {

        // A null item hides sixthView and returns, leaving the other views with whatever the last
        // bind put there.
        val subItem = data as PaymentChannelSubItemUIModel?

        if (subItem == null) {
            //Hide the channel
            binding.sixthView.visibility =  View.GONE
            return
        }
        binding.sixthView.visibility =  View.VISIBLE
        (binding.fourthView as TextView).text = subItem.title

        if (subItem.icon is Icon.IconUrl) {
            ImageLoader.load(
                binding.fifthView as ImageView,
                (subItem.icon as Icon.IconUrl).url
            )
        } else if (subItem.icon is Icon.IconDrawableResId) {
            (binding.fifthView as ImageView).setImageDrawable(
                ContextCompat.getDrawable(context, (subItem.icon as Icon.IconDrawableResId).drawableResId)
            )
        } else {
            binding.fifthView.isVisible = false
        }

        // A null description hides the text view with GONE, so it takes no space.
        subItem.description?.let {
            (binding.thirdView as TextView).text = it
            binding.thirdView.visibility = View.VISIBLE
        }?:kotlin.run {
            binding.thirdView.visibility = View.GONE
        }

        // INVISIBLE keeps the mark's space, so the row's layout does not shift when the selection
        // changes.
        binding.firstView.visibility = if (subItem.isSelected) View.VISIBLE else View.INVISIBLE

        // A sub-item without an id can't be chosen.
        binding.secondView.setOnClickListener {
            // toInt supplies the Int that PaymentChannelClickHandler casts to on index 0; the
            // callback itself is read at click time.
            subItem.itemId?.let { id -> onItemSelected?.invoke(id.toInt()) }
        }
    }

    fun setOnSelectedSubChannelClick(onSelectedSubChannelId: ((Any) -> Unit)) {
        this.onSubItemSelected = onSelectedSubChannelId
    }
}
