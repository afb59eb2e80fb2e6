/*
 * Checkout header that inflates view_order_check_out_header, requires its text_081c TextView, and
 * shows the order reference from an OrderCheckOutHeaderUIModel in that view.
 */
package com.galvara.payment.view

import com.weldalia.elrotra.R
import app.core.BindableView
import app.binding3.LinearTextBinding
import com.galvara.core.model.payment.OrderCheckOutHeaderUIModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

class OrderCheckOutHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit var binding: LinearTextBinding

    override fun onDataBound(value: Any?) {
        // Throws on a null value; a value of another type fails the next cast with
        // ClassCastException.
        value as Any
        val data = value as OrderCheckOutHeaderUIModel

        binding.textView.text = data.orderRef
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_order_check_out_header, null, false)
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.text_081c)
        // With only one required child, no missingId tracking is needed, and its absence throws
        // NullPointerException naming the id.
        if (textView == null) {
            val resourceName = view.resources.getResourceName(R.id.text_081c)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        val root = view as LinearLayout
        binding = LinearTextBinding(root, textView, 4)
        addView(root)
    }

}
