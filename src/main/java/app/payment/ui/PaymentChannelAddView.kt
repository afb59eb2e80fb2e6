/*
 * Draws an add entry whose click hands the bound model's paymentChType to a listener.
 * inflateLayout builds the binding and attaches the layout, and onDataBound sets the title text
 * and the click. setOnAddButtonClickListener stores the callback, which the click reads through
 * onAddClick.
 */
package app.payment.ui

import com.weldalia.elrotra.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.generic.LayoutBinding
import app.core.BindableView
import com.galvara.core.model.payment.PaymentChannelSubItemAddUIModel

/**
 * Custom view for (+ ADD) button
 */
class PaymentChannelAddView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Set only by inflateLayout; reading it before that throws.
     */
    lateinit var binding: LayoutBinding

    /**
     * Lambda listener
     */
    var addButtonListener: ((Any) -> Unit)? = null

    /** The add-button callback, as the click dispatchers read it. */
    val onAddClick: ((Any) -> Unit)? get() = addButtonListener

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_payment_channel_add, null, false)
        val layout = view as LinearLayout
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.text_074d)
        if (titleView == null) {
            val resourceName = view.resources.getResourceName(R.id.text_074d)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root LinearLayout fills both of the first two places of the binding.
        binding = LayoutBinding(layout, layout, titleView, 2)
        addView(layout)
    }

    override fun onDataBound(data: Any?) {
        // A null item throws here, before the model cast is reached.
        data as Any
        val paymentChannelSubItemAddUIModel = data as PaymentChannelSubItemAddUIModel

        (binding.second as TextView).text = paymentChannelSubItemAddUIModel.addTitle

        (binding.first as android.view.View).setOnClickListener {
            // The listener is read when the click happens, so one set after binding still applies;
            // with none set, the click does nothing.
            onAddClick?.invoke(paymentChannelSubItemAddUIModel.paymentChType)
        }
    }

    // Add Button
    fun setOnAddButtonClickListener(listener: ((Any) -> Unit)) {
        this.addButtonListener = listener
    }
}
