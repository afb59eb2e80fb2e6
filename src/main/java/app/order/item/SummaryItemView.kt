/*
 * A summary row like CompactSummaryItemView, but inflated from view_summary_item and able to put a
 * minus sign before negative amounts. inflate looks up both text views, wraps them in a
 * SummaryItemBinding and adds the root as a child. Since binding is lateinit, bind may run only
 * after inflate. Negative costs use the medium style; other costs use the regular style and the
 * optional textColor.
 */
package app.order.item

import com.weldalia.elrotra.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.callback.DisplayUtils
import base.BaseBindingView
import databinding.SummaryItemBinding
import com.galvara.core.model.payment.SummaryItemUIModel

class SummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val textColor: Int? = null,
    private val showSign: Boolean = false
) : BaseBindingView<SummaryItemUIModel.CommonItem>(context, attrs, defStyleAttr) {

    lateinit var binding: SummaryItemBinding

    override fun bind(item: SummaryItemUIModel.CommonItem) = with(binding) {
        // The custom textColor is applied only when the cost is zero or positive.
        if (item.cost < 0) {
            title.setTextAppearance(R.style.PrimaryText_15_20_Medium)
            cost.setTextAppearance(R.style.PrimaryText_15_20_Medium)
        } else {
            title.setTextAppearance(R.style.PrimaryText_13_16_Regular)
            cost.setTextAppearance(R.style.PrimaryText_13_16_Regular)
            textColor?.let {
                title.setTextColor(ContextCompat.getColor(context, it))
                cost.setTextColor(ContextCompat.getColor(context, it))
            }
        }
        title.text = item.title
        // With showSign true and a cost of -5, the text is "-", a space, then the formatted amount
        // inside total_medicine. Otherwise it starts with just the space.
        cost.text = "${if (showSign && item.cost < 0) "-" else ""} ${context.getString(R.string.total_medicine, DisplayUtils.formatAmount(item.cost))}"
    }

    override fun inflate(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_summary_item, null, false)
        // missingId follows the current lookup, so the exception names the first absent view.
        var missingId = R.id.text_07ae
        val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.text_07ae)
        if (firstText != null) {
            missingId = R.id.notificationTitle
            val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.notificationTitle)
            if (secondText != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                val layout = view as LinearLayout
                binding = SummaryItemBinding(layout, firstText, secondText, 2)
                addView(layout)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
