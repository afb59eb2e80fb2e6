/*
 * Shows one summary line, title and formatted cost, in two TextViews inflated from
 * linear_two_text, styled by the sign of the cost and an optional color resource. Unlike
 * SummaryItemView it has no option to add a minus sign. inflateLayout must set binding before
 * onDataBound uses it.
 */
package app.ui.components

import com.weldalia.elrotra.R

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

class SummaryRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val colorRes: Int? = null,
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Assigned only in inflateLayout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LinearTwoTextBinding

    override fun onDataBound(data: Any?) {
        data as SummaryItemUIModel.CommonItem
        // Negative costs get the throughline style and no custom color. Zero or more get the
        // strong style, then colorRes applied afterwards so it overrides the style's color.
        if ((data.cost < 0)) {
            binding?.secondTextView?.setTextAppearance(R.style.Text_Throughline_Sub)
            binding?.firstTextView?.setTextAppearance(R.style.Text_Throughline_Sub)
        } else {
            binding?.secondTextView?.setTextAppearance(R.style.Text_Strong_Sub)
            binding?.firstTextView?.setTextAppearance(R.style.Text_Strong_Sub)
            colorRes?.let {
                binding?.secondTextView?.setTextColor(
                        ContextCompat.getColor(
                                context,
                                colorRes,
                        ),
                )
                binding?.firstTextView?.setTextColor(
                        ContextCompat.getColor(
                                context,
                                colorRes,
                        ),
                )
            }
        }
        binding?.secondTextView?.text = data.title
        // The amount text always starts with one space. For cost -500 it is " " plus
        // R.string.sending_failed formatted with formatAmount(-500); no extra minus sign is added
        // here.
        var costText = ""
        costText += context.getString(
                R.string.sending_failed,
                DisplayUtils.formatAmount(data.cost),
        )


        val text = costText
        binding?.firstTextView?.text = " $text"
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
                binding = LinearTwoTextBinding(layout, firstText, secondText, 0)
                addView(layout)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
