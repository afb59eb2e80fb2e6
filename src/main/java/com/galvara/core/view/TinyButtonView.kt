/*
 * Small text button: an XML attribute supplies the label, inflateLayout binds a frame and its
 * TextView, and onReady writes the label and routes container clicks to clickListener. The label
 * can't be changed after onReady because text is only read there, and binding is lateinit, so
 * onReady before inflateLayout throws.
 */
package com.galvara.core.view

import com.galvara.core.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.generic.LayoutBinding
import app.core.BindableView
import app.ui.components.ConsumerFactory
import app.ui.components.DismissHandler

class TinyButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BindableView(context, attrs, defStyle) {

    internal var clickListener: ConsumerFactory? = null

    fun setOnClickListener(listener: ConsumerFactory) {
        this.clickListener = listener
    }

    fun setOnClickListener(listener: () -> Unit) {
        // Wrapped in a DismissHandler so lambdas and full listeners share one field.
        this.clickListener = DismissHandler(listener, 12)
    }

    private var text: String? = null

    private lateinit var binding: LayoutBinding

    /**
     * Without attrs, text stays null and the label shows empty.
     */
    override fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it, R.styleable.tinyButton, defStyle, 0
            ).apply {
                try {
                    text = getString(0)
                } finally {
                    recycle()
                }
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated without a parent, then attached with addView so this view owns the layout.
        val view = inflater.inflate(
            R.layout.item_category_search_more,
            null, false
        )
        val layout = view as FrameLayout
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
        // A missing textView aborts inflation with the same NullPointerException message that view
        // binding produces.
        if (textView == null) {
            val resourceName = view.resources.getResourceName(R.id.textView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = LayoutBinding(layout, layout, textView, 2)
        addView(layout)
    }

    override fun onReady() {
        binding.label.text = text

        // Only the container receives clicks; with no listener set, a click does nothing.
        binding.container.setOnClickListener {
            clickListener?.onDismiss()
        }
    }


}

// The generic binding holds this layout's root as first and its text as second.
private val LayoutBinding.container get() = first as FrameLayout
private val LayoutBinding.label get() = second as TextView
