/*
 * Shows an order summary. onDataBound writes a red, underlined total label and amount, then
 * rebuilds the list of child rows, one per entry in SummaryUIModel.items, picking the row view by
 * item type. inflateLayout must have assigned the lateinit binding before any of this runs.
 * Prescription-image clicks from order rows are forwarded through prescriptionListener, which
 * setOnPrescriptionImageClickListener replaces.
 */
package com.galvara.payment.view

import app.callback.DisplayUtils

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.payment.checkout.CheckoutAddress
import com.galvara.core.model.payment.SummaryItemUIModel
import com.galvara.core.model.payment.SummaryUIModel
import com.galvara.payment.R
import app.core.BindableView
import app.binding.generic.AddressItemBinding
import app.payment.ui.CommonItemView
import app.payment.ui.OrderSummaryView
import app.payment.ui.TelemedicineFeeView

class SummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BindableView(context, attrs, defStyleAttr) {

    lateinit var binding: AddressItemBinding

    /**
     * Looked up by each order row's forwarder at click time, so a listener set after binding still
     * reaches rows already built; null drops the click.
     */
    var prescriptionListener: ((action: CheckoutAddress, item: Any?) -> Unit)? =
        null

    override fun onDataBound(data: Any?) {
        // Throws for null or for any argument that is not a SummaryUIModel.
        data as SummaryUIModel
        val total = context.getString(R.string.payment_total)
        (binding.third as TextView).text = total

        // The text is read back into a SpannableString so the underline and red colour can cover
        // its full length.
        val content: SpannableString = SpannableString((binding.third as TextView).text)
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.red))
        content.setSpan(foregroundSpan, 0, content.length, 0)
        (binding.third as TextView).text = content

        // Formats totalCost with DisplayUtils.formatPrice, inserts it into the currency string
        // resource, and then styles it like the label.
        val value = context.getString(
            R.string.payment_value_with_currency_string,
            DisplayUtils.formatPrice(data.totalCost)
        )
        (binding.fourth as TextView).text = value

        val contentVal: SpannableString = SpannableString((binding.fourth as TextView).text)
        contentVal.setSpan(UnderlineSpan(), 0, contentVal.length, 0)
        val foregroundSpanVal = ForegroundColorSpan(ContextCompat.getColor(context, R.color.red))
        contentVal.setSpan(foregroundSpanVal, 0, contentVal.length, 0)
        (binding.fourth as TextView).text = contentVal

        (binding.first as LinearLayout).removeAllViews()

        // The rows were cleared just above, so rebinding replaces the list rather than appending
        // to it; an item matching none of the three branches adds no row.
        data.items.forEach {
            when (it) {
                is SummaryItemUIModel.CommonItem -> {
                    // common item
                    val commonItemView = CommonItemView(context)
                    commonItemView.bindData(it)
                    (binding.first as LinearLayout).addView(commonItemView)
                }
                is SummaryItemUIModel.TelemedicineFee -> {
                    // telemedicine fee item
                    val telemedicineFeeView = TelemedicineFeeView(context)
                    telemedicineFeeView.bindData(it)
                    (binding.first as LinearLayout).addView(telemedicineFeeView)
                }
                is SummaryItemUIModel.OrderItem -> {
                    // order item
                    val orderSummaryView = OrderSummaryView(context)
                    // Each OrderItem overwrites the item-count text with its orderItems.size. With
                    // two order items of 3 and 5 entries, the count ends at 5. With none, the text
                    // stays as it was before.
                    orderSummaryView.bindData(it)
                    orderSummaryView.setOnPrescriptionImageClickListener { action, item ->
                        prescriptionListener?.invoke(action, item)
                    }
                    (binding.first as LinearLayout).addView(orderSummaryView)

                    (binding.second as TextView).text = context.getString(
                        R.string.payment_order_items_count_string,
                        it.orderItems.size
                    )
                }
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated without a parent; missingId is set before each lookup so a failure names the
        // first absent child.
        val view = inflater.inflate(R.layout.view_summary, null, false)
        // Id of the required child being looked up, reported if it is missing
        var missingId = R.id.layout_0245
        val containerLayout: LinearLayout? = ViewBindings.findChildViewById(view, missingId)
        if (containerLayout != null) {
            missingId = R.id.text_07f4
            val itemCountText: TextView? = ViewBindings.findChildViewById(view, missingId)
            if (itemCountText != null) {
                missingId = R.id.textView_08c0
                val totalLabelText: TextView? = ViewBindings.findChildViewById(view, missingId)
                if (totalLabelText != null) {
                    missingId = R.id.text_08c8
                    val totalValueText: TextView? = ViewBindings.findChildViewById(view, missingId)
                    if (totalValueText != null) {
                        // Assumes a LinearLayout root; any other root type throws
                        // ClassCastException here.
                        val root = view as LinearLayout
                        binding = AddressItemBinding(
                            root, containerLayout, itemCountText, totalLabelText, totalValueText, 10
                        )
                        addView(root)
                        return
                    }
                }
            }
        }
        // Reached only when a required child was missing; the id is turned into its resource name
        // for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setOnPrescriptionImageClickListener(onPrescriptionImageClick: ((action: CheckoutAddress, item: Any?) -> Unit)) {
        this.prescriptionListener = onPrescriptionImageClick
    }
}
