package com.galvara.payment.view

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

    /**
     * value must be an OrderCheckOutHeaderUIModel, and binding must already be set by
     * inflateLayout.
     */
    override fun onDataBound(value: Any?) {
        value as Any
        val data = value as OrderCheckOutHeaderUIModel

        binding.textView.text = data.orderRef
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(2131558990, null, false)
        // The only required child, so it is checked directly without a run block.
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131363868)
        if (textView == null) {
            val resourceName = view.resources.getResourceName(2131363868)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        val root = view as LinearLayout
        binding = LinearTextBinding(root, textView, 4)
        addView(root)
    }

}
