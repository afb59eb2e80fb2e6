/*
 * Shows one summary row as two text views, a title and a price, filled from a
 * SummaryItemUIModel.CommonItem. inflateLayout builds the row once and stores its views in
 * binding, and onDataBound then reads binding, so it must run after inflation. A cost below zero
 * switches both texts to the bold caption style and any other cost to the regular caption; for
 * example, -5.0 goes bold and 0.0 stays regular.
 */
package app.payment.ui

import app.callback.DisplayUtils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.R
import app.core.BindableView
import app.binding3.LinearTwoTextBinding
import com.galvara.core.model.payment.SummaryItemUIModel

class CommonItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BindableView(context, attrs, defStyle) {

    /**
     * Set only by inflateLayout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LinearTwoTextBinding

    /**
     * Looks up each required child in order and stops at the first one missing, so the thrown
     * message names that view's resource.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.linear_two_text, null, false)
        var id = R.id.textview_0798
        val firstTextView = ViewBindings.findChildViewById<TextView>(view, id)
        if (firstTextView != null) {
            id = R.id.text_three
            val secondTextView = ViewBindings.findChildViewById<TextView>(view, id)
            if (secondTextView != null) {
                val layout = view as LinearLayout
                binding = LinearTwoTextBinding(layout, firstTextView, secondTextView, 4)
                addView(layout)
                return
            }
        }
        // The id holds the first child view that could not be found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDataBound(data: Any?) {
        // Throws at once on null, before the narrower cast, which throws ClassCastException for
        // any other model type.
        data as Any
        val item = data as SummaryItemUIModel.CommonItem

        if (item.cost < 0) {
            binding.secondTextView.setTextAppearance(R.style.TextAppearance_Galvara_CaptionBold)
            binding.firstTextView.setTextAppearance(R.style.TextAppearance_Galvara_CaptionBold)
        }
        else {
            binding.secondTextView.setTextAppearance(R.style.TextAppearance_Galvara_Caption)
            binding.firstTextView.setTextAppearance(R.style.TextAppearance_Galvara_Caption)
        }

        binding.secondTextView.text = item.title
        binding.firstTextView.text =
            context.getString(
                R.string.riyal_short, DisplayUtils.formatPrice(item.cost)
            )
    }
}
