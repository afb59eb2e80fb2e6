/*
 * Shows the telemedicine fee row of a payment summary as a title and a price from a
 * SummaryItemUIModel.TelemedicineFee. inflateLayout fills binding once, and onDataBound writes
 * both texts. Unlike the other summary rows, this one never changes the text style.
 */
package app.payment.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.R
import app.core.BindableView
import app.binding3.LinearTwoTextBinding
import app.NumberFormats
import com.galvara.core.model.payment.SummaryItemUIModel
import java.math.BigDecimal

class TelemedicineFeeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BindableView(context, attrs, defStyle) {

    lateinit var binding: LinearTwoTextBinding

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_telemedicine_fee, null, false)
        var id = R.id.textview_0798
        val firstTextView = ViewBindings.findChildViewById<TextView>(view, id)
        if (firstTextView != null) {
            id = R.id.text_three
            val secondTextView = ViewBindings.findChildViewById<TextView>(view, id)
            if (secondTextView != null) {
                val layout = view as LinearLayout
                binding = LinearTwoTextBinding(layout, firstTextView, secondTextView, 5)
                addView(layout)
                return
            }
        }
        // The id holds the first child view that could not be found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDataBound(data: Any?) {
        data as Any
        val item = data as SummaryItemUIModel.TelemedicineFee

        binding.secondTextView.text = item.title
        // A cost of exactly 0.0 is written by String.format with two decimals in the default
        // locale, for example 0.00. Any other cost is turned into a BigDecimal and formatted by
        // NumberFormats.decimalShort, and a NaN or infinite cost makes that BigDecimal constructor
        // throw NumberFormatException.
        binding.firstTextView.text = context.getString(
            R.string.riyal_short, if(item.cost==0.0) String.format("%.2f", item.cost) else
                NumberFormats.decimalShort.format(BigDecimal(item.cost)))
    }
}
