/*
 * Shows one summary line, a title and a formatted cost, in two TextViews inflated from
 * linear_two_text. inflateLayout must assign binding before onDataBound reads it. onDataBound
 * styles both views by the sign of the cost, then writes the text, adding a minus sign when asked.
 */
package app.ui.components

import com.weldalia.elrotra.R

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding3.LinearTwoTextBinding
import app.core.BindableView
import app.callback.DisplayUtils
import com.galvara.core.model.payment.SummaryItemUIModel

class SummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val colorRes: Int? = null,
    val showSign: Boolean = false,
) : BindableView(context, attrs, defStyleAttr) {
    lateinit var binding: LinearTwoTextBinding

    @SuppressLint("SetTextI18n", "ResourceType")
    override fun onDataBound(data: Any?) {
        data as SummaryItemUIModel.CommonItem
        // Negative costs get the throughline style and ignore colorRes. Zero or more get the
        // strong style and then colorRes if one is given, set afterwards so it overrides the
        // style's color.
        if (data.cost < 0) {
            this.binding.secondTextView.setTextAppearance(R.style.Text_Throughline_Sub)
            this.binding.firstTextView.setTextAppearance(R.style.Text_Throughline_Sub)
        } else {
            this.binding.secondTextView.setTextAppearance(R.style.Text_Strong_Sub)
            this.binding.firstTextView.setTextAppearance(R.style.Text_Strong_Sub)
            colorRes?.let {
                this.binding.secondTextView.setTextColor(ContextCompat.getColor(context, colorRes))
                this.binding.firstTextView.setTextColor(ContextCompat.getColor(context, colorRes))
            }
        }
        this.binding.secondTextView.text = data.title
        // With showSign true and cost -500, the text is "- " followed by R.string.sending_failed
        // formatted with formatAmount(-500); otherwise it starts with a single space.
        this.binding.firstTextView.text = "${if (showSign && data.cost < 0) "-" else ""} " + context.getString(
            R.string.sending_failed,
            DisplayUtils.formatAmount(
                data.cost,
            ),
        )
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.linear_two_text, null, false)
        // missingId holds the id being looked up, so the exception names whichever of the two
        // views was not found.
        var missingId = R.id.textview_0798
        val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.textview_0798)
        if (firstText != null) {
            missingId = R.id.text_three
            val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
            if (secondText != null) {
                val layout = view as LinearLayout
                this.binding = LinearTwoTextBinding(layout, firstText, secondText, 2)
                this.addView(layout)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
